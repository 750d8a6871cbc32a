package me.Taltevio.ChangeGameMode.Bases;

import java.util.logging.Level;

import me.Taltevio.ChangeGameMode.Config;
import me.Taltevio.ChangeGameMode.Functions;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Applies a command to the sender themselves, so only players can use it.
 */
public class BaseSelf {
	/**
	 * Used for commands directly applying to the command sender toggles only
	 * @param sender
	 * @param permission
	 * @param toggle
	 * @return
	 */
	public static boolean Command(CommandSender sender, String permission,boolean toggle){
		// Check for permission and set toggle if permission allows.
		if (sender instanceof Player) {
			// Permission is only checked for players; non-players are refused before that.
			if (sender.hasPermission(permission)) {
				if (toggle) {
					Functions.ToggleGameMode(sender,(Player) sender, true);
				} else {
					Functions.SendMessage(sender, Functions.Replace(Functions.Get(Config.checkYourGamemode), sender, (Player) sender));
				}
				return false;
			} else
				Functions.SendMessage(sender, Config.noPermissionError);
		} else {
			// The console gets the error as a warning in the server log; any other non-player
			// sender gets it as a message.
			if (sender instanceof ConsoleCommandSender) {
				Functions.LogMessage(Level.WARNING, Config.notinGameError);
				return false;
			} else {
				Functions.SendMessage(sender, Config.notinGameError);
				return false;
			}
		}
		return false;
	}
	/**
	 * Used for commands directly applying to the command sender for the gamemodes: Survival, Creative, and Adventure,
	 * @param sender
	 * @param permission
	 * @param gamemode
	 * @return
	 */
	public static boolean Command(CommandSender sender, String permission,String gamemode){
		if (sender instanceof Player) {
			if (sender.hasPermission(permission)) {
				// Passes true, unlike BaseAll and BaseOthers, which pass false.
				Functions.SetGameMode(sender,(Player) sender, gamemode.toUpperCase(), true);
			} else Functions.SendMessage(sender, Config.noPermissionError);
		} else {
			if (sender instanceof ConsoleCommandSender) {
				Functions.LogMessage(Level.WARNING, Config.notinGameError);
			} else Functions.SendMessage(sender, Config.notinGameError);
		}
		return false;
	}
}
