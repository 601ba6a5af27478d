// Stand-in for the Bukkit API (see README).
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public interface Leaves extends BlockData {
	void setDistance(int distance);
}
