// Stand-in for the server API: only the members that the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Static access to the running server, which the host sets at start.
 */
public class Bukkit {
	private static Server server;

	public static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static Player[] getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
