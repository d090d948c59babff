package org.bukkit;

/** Stand-in for Bukkit's chat colours: each is the section sign and its code. Not the real thing. */
public enum ChatColor {
	BLACK('0'), DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'),
	LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7[0-9a-fk-orA-FK-OR]", "");
	}
}
