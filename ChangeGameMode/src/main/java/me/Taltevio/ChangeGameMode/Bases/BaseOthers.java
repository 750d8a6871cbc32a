package me.Taltevio.ChangeGameMode.Bases;

import me.Taltevio.ChangeGameMode.Config;
import me.Taltevio.ChangeGameMode.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Applies a command to one named player, who must be online to be found.
 */
public class BaseOthers {
	/**
	 * Used for commands directly applying to someone else, mainly toggles.
	 * @param sender
	 * @param playername
	 * @param permission
	 * @param toggle
	 * @return
	 */
	
	public static boolean Command(CommandSender sender,String playername,String permission,boolean toggle){
		// Sets player, and checks for permission in others.
		if (Bukkit.getPlayer(playername) != null) {
			// The lookup runs before the permission check, so an unknown name gets the not-found
			// message even without permission.
			Player player = Bukkit.getPlayer(playername);
			if (sender.hasPermission(permission)) {
				// Toggles or shows the gamemode of others.
				if (toggle) {
					// False here, as in BaseAll; only BaseSelf passes true.
					Functions.ToggleGameMode(sender,player,false);
				} else {
					Functions.SendMessage(sender, Functions.Replace(Functions.Get(Config.checkTargetGamemode), sender, player));
				}
			} else
				Functions.SendMessage(sender, Config.noPermissionError);
		} else Functions.SendMessage(sender,playername,Config.playerNotFoundError);
		return false;
	}
	/**
	 * Used for commands directly applying to someone else, mainly gamemodes: survival,creative,adventure
	 * @param sender
	 * @param playername
	 * @param permission
	 * @param gamemode
	 * @return
	 */
	public static boolean Command(CommandSender sender,String playername,String permission,String gamemode){
		if (Bukkit.getPlayer(playername) != null ) {
			Player player = Bukkit.getPlayer(playername);
			if (sender.hasPermission(permission)) {
				// Same order as above: unknown name first, then permission, then the mode is set
				// in upper case.
				Functions.SetGameMode(sender,player, gamemode.toUpperCase(), false);
			} else
				Functions.SendMessage(sender, Config.noPermissionError);
		} else {
			Functions.SendMessage(sender,playername, Config.playerNotFoundError);
		}
		return false;
	}
}
