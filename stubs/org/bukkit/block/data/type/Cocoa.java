// Stand-in for the Bukkit API (see README).
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public interface Cocoa extends BlockData {
	void setFacing(BlockFace facing);
}
