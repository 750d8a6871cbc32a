/*
 * Toggles the sending player between creative and survival, tells the player, and logs the change
 * to the console. Only players holding gm.toggle, or operators, may toggle, and console senders
 * get a console notice instead.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGm extends Main {
	
	public static boolean Command(CommandSender sender) {
		if (!(sender instanceof Player)) {
			System.out.println("Only in game players may use that command.");
		}
		else {
		Player player = (Player)sender;
		if (player.hasPermission("gm.toggle") || player.isOp()) {
			// The mode is read once, before either branch, so a player just switched to survival
			// does not then match the survival check and get switched straight back. Any other
			// mode matches neither branch and is left unchanged.
			GameMode gm = player.getGameMode();
			if (gm == GameMode.CREATIVE) {
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in survival.");
				System.out.println(player.getName() + " used (/gm) and was changed to survival mode.");
			}
			if (gm == GameMode.SURVIVAL) {
				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in creative.");
				System.out.println(player.getName() + " used (/gm) and was changed to creative mode.");
			}	
		}
		else {
			if(ConfigVariables.NoPermissionMessages){
			player.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
			}
			System.out.println(player.getName() + " tried to use (/gm) but did not have permission");
		}
		}
		// Returns true for every sender, including the console and denied players.
		return true;
	}
}
