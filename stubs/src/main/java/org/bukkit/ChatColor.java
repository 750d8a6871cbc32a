// Stand-in for the server API: only the colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/**
	 * The colour's code as chat text: the section sign and the code letter.
	 */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
