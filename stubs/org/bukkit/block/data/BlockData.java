// Stand-in for the Bukkit API (see README): two block data are equal when material and state are.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
	Material getMaterial();
}
