// Stand-in, not Bukkit: the colours the plug-in names, as Minecraft's § codes.
package org.bukkit;

public enum ChatColor {
	AQUA, DARK_GRAY, DARK_PURPLE, DARK_RED, GREEN;

	@Override
	public String toString() {
		return "\u00a7" + "b854a".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll(altChar + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
