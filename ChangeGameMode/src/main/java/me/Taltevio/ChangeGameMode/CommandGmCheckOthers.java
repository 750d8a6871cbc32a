/*
 * Reports a named online player's game mode to the sender without changing it, for a sender with
 * gm.check.others, operator status or the name CONSOLE. The target comes from Bukkit.getPlayer on
 * the second argument, which matches a full name or the start of one. Only creative and survival
 * get a reply and a log line; a target in any other mode produces no output.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGmCheckOthers extends Main {
	public static boolean Command(CommandSender sender, String[] args) {
		// The name is the second argument, so args needs at least two entries or this line throws
		// ArrayIndexOutOfBoundsException.
		String partialname = args[1];
		Player target = Bukkit.getPlayer(partialname);
		if(sender.hasPermission("gm.check.others") || sender.isOp() || sender.getName() == "CONSOLE") {
			if (target != null) {
				// The two tests are separate ifs, but a mode cannot equal both, so at most one
				// reply is sent.
				if (target.getGameMode() == GameMode.CREATIVE) {
					sender.sendMessage(ChatColor.YELLOW + target.getName() + "'s gamemode is: " + ChatColor.GOLD + "Creative" + ChatColor.WHITE + ".");
					System.out.println(sender.getName() + " used (/gm check " + partialname + ") and it returned that " + target.getName() + "'s gamemode was creative.");
				}
				if (target.getGameMode() == GameMode.SURVIVAL) {
					sender.sendMessage(ChatColor.YELLOW + target.getName() + "'s gamemode is: " + ChatColor.GOLD + "Survival" + ChatColor.WHITE + ".");
					System.out.println(sender.getName() + " used (/gm check " + partialname + ") and it returned that " + target.getName() + "'s gamemode was survival.");
				}
	        }
			else {
			if(ConfigVariables.CannotFindUserMessages){
			sender.sendMessage(ChatColor.RED + "The player " + partialname + " could not be found, either type the players full name (BlockBuilder42) or type what there name starts with (Block)");
			}
        	System.out.println(sender.getName() + " tried to user (/gm check " + partialname + ") but the player " + partialname + " could not be found. This is because that player doesn't exist or they didn't type in the full name or what the name starts with.");
			}
		} else {
			if(ConfigVariables.NoPermissionMessages){
			sender.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
			}
            System.out.println(sender.getName() + " tried to use (/gm check " + partialname + ") but did not have permission");
        }
        return true;
	}
}
