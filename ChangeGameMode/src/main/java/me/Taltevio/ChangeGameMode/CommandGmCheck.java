/*
 * Reports a player's current game mode back to them and logs the query to the console. Players
 * need gm.check or operator status, and console senders only get a console notice. Denied players
 * see a refusal only when ConfigVariables.NoPermissionMessages is set, but the console line is
 * written either way.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGmCheck extends Main {
	
	public static boolean Command(CommandSender sender) {
		if (!(sender instanceof Player)) {
			System.out.println("Only in game players may use that command.");
		}
		else {
			Player player = (Player)sender;
			if (sender.hasPermission("gm.check") || sender.isOp()) {
				// Only creative and survival get a reply, so a player in any other mode sees
				// nothing and nothing is logged.
				if (player.getGameMode() == GameMode.CREATIVE) {
					sender.sendMessage(ChatColor.YELLOW + "Your gamemode is: " + ChatColor.GOLD + "creative" + ChatColor.WHITE + ".");
					System.out.println(sender.getName() + " used (/gm check) and it returned that there gamemode was creative.");
				}
				if (player.getGameMode() == GameMode.SURVIVAL) {
					sender.sendMessage(ChatColor.YELLOW + "Your gamemode is: " + ChatColor.GOLD + "survival" + ChatColor.WHITE + ".");
					System.out.println(sender.getName() + " used (/gm check) and it returned that there gamemode was survival.");
				}
			}
			else {
				if(ConfigVariables.NoPermissionMessages){
				sender.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
				}
				System.out.println(sender.getName() + " tried to use (/gm check) but did not have permission");
			}
		}
		return true;
	}

}
