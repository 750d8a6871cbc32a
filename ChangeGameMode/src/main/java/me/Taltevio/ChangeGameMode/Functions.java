/*
 * Static helpers for plugin startup, config access, message templating and game mode changes, all
 * working on the shared static state in Variables. Startup follows onEnable's order: the files are
 * created, the YAML config is loaded and saved, the listeners are registered, and then the
 * optional update check runs. Outgoing text goes through SendMessage or LogMessage, which treat a
 * string starting with "Messages." as a config key and expand its placeholders through the Replace
 * overloads. Game mode changes go through SetGameMode, which messages the players involved and
 * records the new mode with Files.writeGameMode for the player's current world.
 */
package me.Taltevio.ChangeGameMode;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Functions
{
	/**
	 * The order matters: config.yml must exist before it is loaded, and CheckUpdate reads a
	 * setting from the loaded config.
	 */
	public static void onEnable(Main plugin)
	{
		CreateFiles();
		registerConfig();
		
		RegisterEvents(plugin);
		
		CheckUpdate();
	}
	/**
	 * The file is loaded first, so values already in config.yml are in memory when Config.Create
	 * runs, and the result is then saved back. A missing file or bad YAML is only logged, and
	 * config keeps whatever it already held.
	 */
	public static void registerConfig()
	{
		try
		{
			Variables.config.load(Variables.configFile);
			Config.Create();
			Variables.config.save(Variables.configFile);
		}
		catch(Exception e)
		{
			LogMessage(Level.WARNING, "[ChangeGameMode] Could not load or save config.yml: " + e.getMessage());
		}
	}
	public static void SaveConfig()
	{
		try
		{
			Variables.config.save(Variables.configFile);
		}
		catch(Exception e)
		{
			LogMessage(Level.WARNING, "[ChangeGameMode] Could not save config.yml: " + e.getMessage());
		}
	}
	public static void RegisterEvents(Main plugin)
	{
		Bukkit.getServer().getPluginManager().registerEvents(Variables.PlayerListener, plugin);
		Bukkit.getServer().getPluginManager().registerEvents(Variables.BlockListener, plugin);
	}
	/**
	 * Any difference between the latest remote file name and Variables.name counts as an update,
	 * not only a newer one; no name, from a failed query or a project without files, counts as
	 * none. The Updater constructor queries the network on this thread.
	 */
	public static void CheckUpdate()
	{
		if(GetBool("Settings.Check For Updates") == true)
		{
			Updater updater = new Updater(36136);
			if(!updater.getName().isEmpty() && !updater.getName().equalsIgnoreCase(Variables.name))
			{
				Variables.update = true;
				LogMessage(Level.INFO, "[ChangeGameMode] There is a new version of ChangeGameMode available!");
				// Only players online at this moment are told here; the flag set above stays in
				// Variables for other code to read.
				for(Player p : Bukkit.getOnlinePlayers())
				{
					if(p.hasPermission("gm.update"))
					{
						SendMessage(p, Config.newPluginVersion);
					}
				}
			}
		}
	}
	/**
	 * File.mkdir creates a single level, so the plugin directory must be made before its MW and
	 * NMW subfolders. mkdir reports failure by returning false, which is ignored here.
	 * createNewFile throws IOException instead, and the first exception skips every later step and
	 * is logged.
	 */
	public static void CreateFiles()
	{
		try
		{
			if(!Variables.plugindirectory.exists())
			{
				Variables.plugindirectory.mkdir();
			}
			if(!Variables.nonmultiworldfolder.exists())
			{
				Variables.nonmultiworldfolder.mkdir();
			}
			if(!Variables.multiworldfolder.exists())
			{
				Variables.multiworldfolder.mkdir();
			}
			if(!Variables.configFile.exists())
			{
				Variables.configFile.createNewFile();
			}
			if(!Variables.multiworlddefault.exists())
			{
				Variables.multiworlddefault.createNewFile();
			}
			if(!Variables.nonmultiworlddefault.exists())
			{
				Variables.nonmultiworlddefault.createNewFile();
			}
		}
		catch(Exception e)
		{
			LogMessage(Level.WARNING, "[ChangeGameMode] Could not create the plugin's files: " + e.getMessage());
		}
	}
	/**
	 * Returns the config value at path as text, so a boolean true becomes "true". The path must
	 * resolve to a value, because a null result makes the toString call throw
	 * NullPointerException.
	 */
	public static String Get(String path)
	{
		return Variables.config.get(path).toString();
	}
	public static boolean GetBool(String path)
	{
		return Variables.config.getBoolean(path);
	}
	/**
	 * Each placeholder is read from the config and used as a regular expression by replaceAll, so
	 * characters such as '.', '(' or '$' in it keep their regex meaning. The first pass turns "&"
	 * codes into section-sign codes before the named placeholders are expanded, so "&aHi" becomes
	 * "§aHi".
	 */
	public static String replaceVariables(String message)
	{
		message = message.replaceAll("(?i)&([a-f0-9k-or])", "§$1");
		message = message.replaceAll(Get("Variables.Black"), "§0");
		message = message.replaceAll(Get("Variables.Dark Blue"), "§1");
		message = message.replaceAll(Get("Variables.Dark Green"), "§2");
		message = message.replaceAll(Get("Variables.Dark Aqua"), "§3");
		message = message.replaceAll(Get("Variables.Dark Red"), "§4");
		message = message.replaceAll(Get("Variables.Dark Purple"), "§5");
		message = message.replaceAll(Get("Variables.Gold"), "§6");
		message = message.replaceAll(Get("Variables.Gray"), "§7");
		message = message.replaceAll(Get("Variables.Dark Gray"), "§8");
		message = message.replaceAll(Get("Variables.Blue"), "§9");
		message = message.replaceAll(Get("Variables.Green"), "§a");
		message = message.replaceAll(Get("Variables.Aqua"), "§b");
		message = message.replaceAll(Get("Variables.Red"), "§c");
		message = message.replaceAll(Get("Variables.Light Purple"), "§d");
		message = message.replaceAll(Get("Variables.Yellow"), "§e");
		message = message.replaceAll(Get("Variables.White"), "§f");
		message = message.replaceAll(Get("Variables.Obfuscated"), "§k");
		message = message.replaceAll(Get("Variables.Bold"), "§l");
		message = message.replaceAll(Get("Variables.Strike Through"), "§m");
		message = message.replaceAll(Get("Variables.Underline"), "§n");
		message = message.replaceAll(Get("Variables.Italic"), "§o");
		message = message.replaceAll(Get("Variables.Reset"), "§r");
		message = message.replaceAll(Get("Variables.Version"), Variables.version);
		return message;
	}
	/**
	 * The non-displayname placeholder is filled for any sender, the console included. The display
	 * name, game mode and world placeholders are filled only when the sender is a Player;
	 * otherwise they stay in the text.
	 */
	public static String replaceSender(String message, CommandSender sender)
	{
		message = message.replaceAll(Get("Variables.Player Sending Command (Non-Displayname)"), sender.getName());
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			message = message.replaceAll(Get("Variables.Player Sending Command"), player.getDisplayName());
			message = message.replaceAll(Get("Variables.Player GameMode (All Lowercase)"), player.getGameMode().toString().toLowerCase());
			// For the capitalised form, "CREATIVE" gives "C" plus "reative", which is "Creative".
			message = message.replaceAll(Get("Variables.Player GameMode (First Letter Capital)"), player.getGameMode().toString().toUpperCase().substring(0, 1) + player.getGameMode().toString().toLowerCase().substring(1));
			message = message.replaceAll(Get("Variables.Player GameMode (All Uppercase)"), player.getGameMode().toString().toUpperCase());
			message = message.replaceAll(Get("Variables.Player World Name"), player.getWorld().getName());
		}
		return message;
	}
	public static String replacePlayer(String message, Player player)
	{
		message = message.replaceAll(Get("Variables.Target Player"), player.getDisplayName());
		message = message.replaceAll(Get("Variables.Target Player (Non-Displayname)"), player.getName());
		message = message.replaceAll(Get("Variables.Target Player GameMode (All Lowercase)"), player.getGameMode().toString().toLowerCase());
		message = message.replaceAll(Get("Variables.Target Player GameMode (First Letter Capital)"), player.getGameMode().toString().toUpperCase().substring(0, 1) + player.getGameMode().toString().toLowerCase().substring(1));
		message = message.replaceAll(Get("Variables.Target Player GameMode (All Uppercase)"), player.getGameMode().toString().toUpperCase());
		message = message.replaceAll(Get("Variables.Target Player World Name"), player.getWorld().getName());
		return message;
	}
	/**
	 * A value with ';' is read as "world;mode;name", e.g. "world;SURVIVAL;Steve" gives name Steve,
	 * modes survival/Survival/SURVIVAL and world "world". A plain name fills the name placeholders
	 * only.
	 */
	public static String replacePlayerName(String message, String player)
	{
		if(player.contains(";") == false)
		{
			message = message.replaceAll(Get("Variables.Target Player"), player);
			message = message.replaceAll(Get("Variables.Target Player (Non-Displayname)"), player);
		}
		else
		{
			// The fields are indexed 0 world, 1 mode and 2 name. A value with fewer than three
			// fields throws ArrayIndexOutOfBoundsException, and an empty mode field makes
			// substring throw.
			message = message.replaceAll(Get("Variables.Target Player"), player.split(";")[2]);
			message = message.replaceAll(Get("Variables.Target Player (Non-Displayname)"), player.split(";")[2]);	
			message = message.replaceAll(Get("Variables.Target Player GameMode (All Lowercase)"), player.split(";")[1].toLowerCase());
			message = message.replaceAll(Get("Variables.Target Player GameMode (First Letter Capital)"), player.split(";")[1].toUpperCase().substring(0, 1) + player.split(";")[1].toLowerCase().substring(1));
			message = message.replaceAll(Get("Variables.Target Player GameMode (All Uppercase)"), player.split(";")[1].toUpperCase());
			message = message.replaceAll(Get("Variables.Target Player World Name"), player.split(";")[0]);
		}
		return message;
	}
	public static String Replace(String message, CommandSender sender, Player player)
	{
		message = replaceVariables(message);
		message = replaceSender(message, sender);
		message = replacePlayer(message, player);
		return message;
	}
	/**
	 * When the sender is a player, the target placeholders describe the sender as well; for the
	 * console they are left as written.
	 */
	public static String Replace(String message, CommandSender sender)
	{
		message = replaceVariables(message);
		message = replaceSender(message, sender);
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			message = replacePlayer(message, player);
		}
		return message;
	}
	public static String Replace(String message, CommandSender sender, String player)
	{
		message = replaceVariables(message);
		message = replaceSender(message, sender);
		message = replacePlayerName(message, player);
		return message;
	}
	/**
	 * A string beginning with "Messages." is looked up as a config key and colour-expanded, and
	 * anything else is logged as given. Sender and target placeholders are not expanded here.
	 */
	public static void LogMessage(Level level, String message)
	{
		if(message.startsWith("Messages."))
		{
			Variables.logger.log(level, replaceVariables(Get(message)));
		}
		else
		{
			Variables.logger.log(level, message);
		}
	}
	/**
	 * The text goes to player, not to sender; sender only supplies the values for the sender
	 * placeholders.
	 */
	public static void SendMessage(CommandSender sender, Player player, String message)
	{
		if(message.startsWith("Messages."))
		{
			player.sendMessage(Replace(Get(message), sender, player));
		}
		else
		{
			player.sendMessage(message);
		}
	}
	public static void SendMessage(CommandSender sender, String message)
	{
		if(message.startsWith("Messages."))
		{
			sender.sendMessage(Replace(Get(message), sender));
		}
		else
		{
			sender.sendMessage(message);
		}
	}
	public static void SendMessage(Player player, String message)
	{
		if(message.startsWith("Messages."))
		{
			player.sendMessage(Replace(Get(message), player));
		}
		else
		{
			player.sendMessage(message);
		}
	}
	/**
	 * Unlike the other overloads, this one always treats message as a config key, and the target
	 * placeholders come from a name string through replacePlayerName.
	 */
	public static void SendMessage(CommandSender sender, String playername, String message)
	{
		sender.sendMessage(Replace(Get(message), sender, playername));
	}
	/**
	 * When the mode differs, the player is switched, told about the change, and the new mode is
	 * saved for the player's current world. When it already matches, only an error goes back to
	 * sender. self chooses between the self-change message and the pair of messages sent to the
	 * target and to the sender. An unknown mode name makes GameMode.valueOf throw
	 * IllegalArgumentException.
	 */
	public static void SetGameMode(CommandSender sender, Player player, String gamemode, boolean self)
	{
			if(player.getGameMode() == GameMode.valueOf(gamemode) == false)
			{
				player.setGameMode(GameMode.valueOf(gamemode.toUpperCase()));
				if(self == true)
				{
					SendMessage(sender, player, Config.gamemodeChange);
				}
				else if(self == false)
				{
					SendMessage(sender, player, Config.playerChangedYourGamemode);
					// Replace is applied here with player as the target. The result no longer
					// starts with "Messages.", so SendMessage sends it as is instead of filling
					// the target placeholders from sender.
					SendMessage(sender, Replace(Get(Config.changedTargetGamemode), sender, player));
				}
				Files.writeGameMode(player, player.getWorld().getName());
			}
			else if(self == false)
			{
				SendMessage(sender, Replace(Get(Config.targetAlreadyinGamemodeError), sender, player));
			}
			else
			{
				SendMessage(sender, Config.alreadyinGamemodeError);
			}
	}
	/**
	 * Sets and saves the mode without checking the current mode and without sending any message.
	 */
	public static void SetGameMode(Player player, String gamemode)
	{
		player.setGameMode(GameMode.valueOf(gamemode.toUpperCase()));
		Files.writeGameMode(player, player.getWorld().getName());
	}
	/**
	 * The cycle is SURVIVAL to CREATIVE, then CREATIVE to ADVENTURE when the setting is on or to
	 * SURVIVAL otherwise, then ADVENTURE to SURVIVAL. Any other mode matches no branch, so nothing
	 * changes and nothing is sent.
	 */
	public static void ToggleGameMode(CommandSender sender, Player player, boolean self)
	{	
		if(player.getGameMode() == GameMode.SURVIVAL)
		{
			SetGameMode(sender, player, "CREATIVE", self);
		}
		else if(player.getGameMode() == GameMode.CREATIVE)
		{
			if(GetBool("Settings.Adventure Mode Enabled") == true)
			{
				SetGameMode(sender, player, "ADVENTURE", self);
			}
			else
			{
				SetGameMode(sender, player, "SURVIVAL", self);
			}
		}
		else if(player.getGameMode() == GameMode.ADVENTURE)
		{
			SetGameMode(sender, player, "SURVIVAL", self);
		}
	}
	public static void PrintHelp(CommandSender sender, int page)
	{
		// The console gets the whole list at once through the logger, limited to the entries
		// indexed by HelpPageConsole.
		if(!(sender instanceof Player))
		{
			LogMessage(Level.INFO, "§c---ChangeGameMode---");
			for(int x = 0; x < Variables.HelpPageConsole.length; x++)
			{
				LogMessage(Level.INFO, Variables.HelpPageMessages[Variables.HelpPageConsole[x]]);
			}
			LogMessage(Level.INFO, "§c---ChangeGameMode---");
			return;
		}
		// Players get pages of eight entries. With the 19 entries here, page 1 shows indexes 0 to
		// 7 and page 2 shows 8 to 15. Page 3 computes 23, which is clamped to 18, and shows 16 to
		// 18. For page 4 the clamped 18 is below the start index 24, so the check fails and "Page
		// Not Found" is sent; page 0 or lower fails the same way.
		int max = page * 8 - 1;
		if(max > Variables.HelpPagePermissions.length)
		{
			max = (Variables.HelpPagePermissions.length) - 1;
		}
		if(page > 0 && max >= ((page - 1) * 8))
		{
			SendMessage(sender, ChatColor.RED + "---ChangeGameMode(Page " + page  + "/" + (int) Math.ceil((Variables.HelpPagePermissions.length )/ 8.0) + ")---");
			for(int x = (page - 1) * 8; x <= max; x++)
			{
				// Green marks commands the sender has permission for, and red marks those it
				// lacks.
				if(sender.hasPermission(Variables.HelpPagePermissions[x]))
				{
					SendMessage(sender, ChatColor.GREEN + Variables.HelpPageMessages[x]);
				}
				else
				{
					SendMessage(sender, ChatColor.RED + Variables.HelpPageMessages[x]);
				}
			}
			SendMessage(sender, ChatColor.RED + "---ChangeGameMode(Page " + page  + "/" + (int) Math.ceil((Variables.HelpPageMessages.length)/ 8.0) + ")---");
			return;
		}
		SendMessage(sender, "Page Not Found");
	}
}
