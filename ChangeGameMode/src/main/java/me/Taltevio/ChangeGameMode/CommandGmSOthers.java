/*
 * Sets one named online player to survival for a sender with gm.survival.others, operator status
 * or the name CONSOLE. Bukkit.getPlayer accepts a full name or the start of one, so "Block" can
 * match an online BlockBuilder42. A missing match, a target already in survival and a refused
 * sender each log a line and send chat text only when their ConfigVariables switch is on.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGmSOthers extends Main {
	public static boolean Command(CommandSender sender, String[] args) {
		// The name is the second argument, so args needs at least two entries or this line throws
		// ArrayIndexOutOfBoundsException.
		String partialname = args[1];
		// The lookup runs before the permission test and yields null when no online player
		// matches.
		Player target = Bukkit.getPlayer(partialname);
		if(sender.hasPermission("gm.survival.others") || sender.isOp() || sender.getName() == "CONSOLE") {
			if (target != null) {
				GameMode gm = target.getGameMode();
				// Any mode other than survival, including adventure and spectator, is switched.
				if (gm != GameMode.SURVIVAL) {
					target.setGameMode(GameMode.SURVIVAL); 
					sender.sendMessage(ChatColor.YELLOW + target.getName() + "'s gamemode was changed to survival.");
					target.sendMessage(ChatColor.YELLOW + sender.getName() + " changed your gamemode to survival.");
					System.out.println(sender.getName() + " used (/gm s " + partialname + ") and was changed to survival mode."); 
				} 
				else {
					if(ConfigVariables.AlreadyInMessages){
					sender.sendMessage(ChatColor.GOLD + "Hey buddy, " + target.getName() + " is already in survival.");
					}
					System.out.println(sender.getName() + " tried to use (/gm s " + partialname + ") but was already in survival mode.");
				}
			} 
			else {
				if(ConfigVariables.CannotFindUserMessages){
				sender.sendMessage(ChatColor.RED + "The player " + partialname + " could not be found, either type the players full name (BlockBuilder42) or type what there name starts with (Block)");
				}
	        	System.out.println(sender.getName() + " tried to user (/gm s " + partialname + ") but the player " + partialname + " could not be found. This is because that player doesn't exist or they didn't type in the full name or what the name starts with.");
			}
		} 
		else {
			if(ConfigVariables.NoPermissionMessages){
			sender.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
			}
            System.out.println(sender.getName() + " tried to use (/gm s " + partialname + ") but did not have permission");
		}
        return true;
	}
}
