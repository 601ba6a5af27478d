// Stand-in for the Bukkit API (see README): the old, material-only block data.
package org.bukkit.material;

import org.bukkit.Material;

@Deprecated
public class MaterialData {
	private final Material type;

	public MaterialData(Material type) {
		this.type = type;
	}

	public Material getItemType() {
		return type;
	}
}
