// Stand-in for the server API: only the members that the plug-in calls, and what the host needs.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * The online players, the worlds and the plug-in manager of the stand-in server.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, World> worlds = new HashMap<String, World>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[players.size()]);
	}

	/**
	 * The online player with that name, ignoring case, else the first whose name starts with it.
	 */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		for (Player player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	/**
	 * A world comes into being the first time it is named.
	 */
	public World getWorld(String name) {
		if (!worlds.containsKey(name)) {
			worlds.put(name, new World(name));
		}
		return worlds.get(name);
	}

	public void addPlayer(Player player) {
		if (!players.contains(player)) {
			players.add(player);
		}
	}
}
