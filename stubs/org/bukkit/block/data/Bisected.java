// Stand-in for the Bukkit API (see README): a block of two halves.
package org.bukkit.block.data;

public interface Bisected extends BlockData {
	enum Half {
		TOP, BOTTOM
	}

	void setHalf(Half half);
}
