// Stand-in for the Bukkit API (see README): a block that can face several ways at once.
package org.bukkit.block.data;

import org.bukkit.block.BlockFace;

public interface MultipleFacing extends BlockData {
	void setFace(BlockFace face, boolean has);
}
