package me.Taltevio.ChangeGameMode;

import java.io.File;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Files {
	static YamlConfiguration playerfile = new YamlConfiguration();
	
	// Gets file of player, or the default file when no player is given.
	public static File getFile(Player p) {
		// The setting picks the folder; each player gets one YAML file named after their player
		// name, and a null player gets the matching default file.
		if (Functions.GetBool("Settings.Multi World GameModes")) {
			if (p != null) {
				File file = new File(Variables.multiworldfolder + "/" + p.getName() + ".yml");
				// An empty file is created so the first load succeeds. If creation fails, the
				// later load throws and callers return null or false.
				if (!file.exists()) {
					try {
						file.createNewFile();
					} catch (Exception e) {
						// Ignore
					}
				}
				return file;
			} else {
				return Variables.multiworlddefault;
			}
		} else if (p != null) {
			File file = new File(Variables.nonmultiworldfolder + "/" + p.getName() + ".yml");
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (Exception e) {
					// Ignore
				}
			}
			return file;
		} else {
			return Variables.nonmultiworlddefault;
		}
	}
	
	public static Map<String, Object> readDefault() {
		try {
			playerfile.load(getFile(null));
			// getValues(false) gives only the direct children of Worlds, mapping world name to
			// gamemode.
			return (playerfile.getConfigurationSection("Worlds").getValues(false)); 
		} catch(Exception e) { // Error in case the default file cannot be read or has no Worlds section.
			return null;
		}
	}
	
	public static String readGameMode(Player p, String world) { // reads player gamemode in different worlds
		try {
			playerfile.load(getFile(p));
			if (playerfile.isSet("Worlds." + world)) {
				return (String) playerfile.get("Worlds." + world);
			} else {
				// A world missing from the player's file falls back to the default file's entry.
				playerfile.load(getFile(null));
				if (!playerfile.isSet("Worlds." + world)) {
					return "SURVIVAL"; // If nothing is set for that world, it defaults to survival
				} else {
					return (String) playerfile.get("Worlds." + world);
				}
			}
			} catch (Exception e) { // On error returns nothing
				return null;
			}
	}
	
	public static void setGameMode(Player p, String world) { // Sets Gamemode of player passed
		p.setGameMode(GameMode.valueOf(readGameMode(p,world).toUpperCase()));
	}
	
	public static boolean writeGameMode(Player p, String world) { // Writes the player's current gamemode for the world to their file
		try {
			playerfile.load(getFile(p));
			// Stores the enum name, such as "CREATIVE", which setGameMode can read back.
			playerfile.set("Worlds." + world, p.getGameMode().toString());
			playerfile.save(getFile(p));
			return true;
			} catch (Exception e) { // If it fails, returns false
				return false;
			}
		}
	
	public static boolean writeGameMode(Player p, String gamemode, String world) { // Writes the given gamemode for the world to the player's file
		try {
			playerfile.load(getFile(p));
			playerfile.set("Worlds." + world, gamemode);
			playerfile.save(getFile(p));
			return true;
			} catch (Exception e) { // If it fails, returns false
				return false;
			}
		} 
	
	public static boolean writeDefault(String world, String gamemode) { // Writes the given gamemode for the world to the default file
		try {
			playerfile.load(getFile(null));
			playerfile.set("Worlds." + world, gamemode);
			playerfile.save(getFile(null));
			return true;
			} catch (Exception e) { // If it fails, returns false
				return false;
			}
		}
}
