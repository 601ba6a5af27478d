// Stand-in for the Bukkit API (see README): a colour's text is its chat code.
package org.bukkit;

public enum ChatColor {
	RED('c'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
