package me.Taltevio.ChangeGameMode.Bases;

import me.Taltevio.ChangeGameMode.Config;
import me.Taltevio.ChangeGameMode.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Fans one command out over many players. Targets are passed on with false as the last argument,
 * where BaseSelf passes true.
 */
public class BaseAll {
	/**
	 * Used for all commands that apply to everyone, mainly toggles
	 * @param sender
	 * @param permission
	 * @param toggle
	 * @return
	 */
	
	@SuppressWarnings("deprecation")
	public static boolean Command(CommandSender sender, String permission,boolean toggle){
		// Check for permission and set toggle if permission allows.
		if (sender.hasPermission(permission)) {
			// A player sender reaches everyone in their own world, themselves included; other
			// senders, such as the console, reach every online player.
			if (sender instanceof Player) {
				// A player only affects the players in their own world.
				for (Player player : ((Player) sender).getWorld().getPlayers()) {
					// With toggle false nothing changes; the sender just receives one gamemode
					// line per target.
					if (toggle) {
						Functions.ToggleGameMode(sender,player, false);
					} else {
						Functions.SendMessage(sender,Functions.Replace(Functions.Get(Config.checkTargetGamemode), sender, player));
					}
				}
				return false;
			} else {
				for (Player player : Bukkit.getOnlinePlayers()) {
						if (toggle) {
						Functions.ToggleGameMode(sender, player, false);
					} else {
						Functions.SendMessage(sender,Functions.Replace(Functions.Get(Config.checkTargetGamemode), sender, player));
					}
				}
				return false;
			}
		}else Functions.SendMessage(sender, Config.noPermissionError);
		return false;
	}
	/**
	 * Used for all commands that apply to all and use gamemodes: survival, creative, and adventure.
	 * @param sender
	 * @param permission
	 * @param gamemode
	 * @return
	 */
	
	@SuppressWarnings("deprecation")
	public static boolean Command(CommandSender sender, String permission,String gamemode){
		if (sender.hasPermission(permission)) {
			if (sender instanceof Player) {
				for (Player player : ((Player) sender).getWorld().getPlayers()) {
					// Uppercased so the mode may be passed in any case.
					Functions.SetGameMode(sender,player, gamemode.toUpperCase(), false);
				}
				return false;
			} else {
				for (Player player : Bukkit.getOnlinePlayers()) {
					Functions.SetGameMode(sender,player, gamemode.toUpperCase(), false);
				}
				return false;
			} 
		}
			else Functions.SendMessage(sender, Config.noPermissionError);
		return false;
	}
}
