// Stand-in for the server's block data (see README): a material and its states, kept in memory.
package org.bukkit.block.data;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Cocoa;
import org.bukkit.block.data.type.Leaves;

public class MemoryBlockData implements BlockData {
	private final Material material;
	protected final Map<String, Object> states = new TreeMap<>();

	public MemoryBlockData(Material material) {
		this.material = material;
	}

	@Override
	public Material getMaterial() {
		return material;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MemoryBlockData && material == ((MemoryBlockData) other).material
				&& states.equals(((MemoryBlockData) other).states);
	}

	@Override
	public int hashCode() {
		return material.hashCode() * 31 + states.hashCode();
	}

	/** The material's name, with its states in brackets where it has any: "lilac{half=top}". */
	@Override
	public String toString() {
		return (material.name() + (states.isEmpty() ? "" : states)).toLowerCase();
	}

	public static class Half extends MemoryBlockData implements Bisected {
		public Half(Material material) {
			super(material);
			setHalf(Bisected.Half.BOTTOM);
		}

		@Override
		public void setHalf(Bisected.Half half) {
			states.put("half", half);
		}
	}

	public static class Pod extends MemoryBlockData implements Cocoa {
		public Pod(Material material) {
			super(material);
			// Bukkit's cocoa also has an age; only the facing is kept here.
			setFacing(BlockFace.NORTH);
		}

		@Override
		public void setFacing(BlockFace facing) {
			states.put("facing", facing);
		}
	}

	public static class Faces extends MemoryBlockData implements MultipleFacing {
		public Faces(Material material) {
			super(material);
			// Bukkit's vine also has an up face, which is absent here.
			for (BlockFace face : BlockFace.values()) setFace(face, false);
		}

		@Override
		public void setFace(BlockFace face, boolean has) {
			states.put(face.name(), has);
		}
	}

	public static class Leaf extends MemoryBlockData implements Leaves {
		public Leaf(Material material) {
			super(material);
			// Bukkit's leaves also have a persistent state, which is absent here.
			setDistance(7);
		}

		@Override
		public void setDistance(int distance) {
			states.put("distance", distance);
		}
	}
}
