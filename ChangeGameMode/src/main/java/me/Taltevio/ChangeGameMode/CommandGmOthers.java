/*
 * Toggles a named online player between survival and creative for a sender with gm.toggle.others,
 * operator status or the name CONSOLE. The name is the first argument rather than the second.
 * There is no already-in check, because every call changes the mode. A missing match or a refused
 * sender logs a line and sends chat text only when its ConfigVariables switch is on.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGmOthers extends Main {
	public static boolean Command(CommandSender sender, String[] args) {
		// args must hold at least one entry or this line throws ArrayIndexOutOfBoundsException.
		String partialname = args[0];
		Player target = Bukkit.getPlayer(partialname);
		if(sender.hasPermission("gm.toggle.others") || sender.isOp() || sender.getName() == "CONSOLE") {
        	if (target != null) {
				GameMode gm = target.getGameMode();
				// Only survival goes to creative; every other mode lands in survival. For example,
				// a target in adventure becomes survival, and a second call on them then gives
				// creative.
				if (gm == GameMode.SURVIVAL) {
					target.setGameMode(GameMode.CREATIVE); 
					sender.sendMessage(ChatColor.YELLOW + target.getName() + "'s gamemode was changed to creative.");
					target.sendMessage(ChatColor.YELLOW + sender.getName() + " changed your gamemode to creative.");
					System.out.println(sender.getName() + " used (/gm " + partialname + ") and changed " + target.getName() + "'s gamemode to creative."); 
				} 
				else {
					target.setGameMode(GameMode.SURVIVAL);
					sender.sendMessage(ChatColor.YELLOW + target.getName() + "'s gamemode was changed to survival."); 
					target.sendMessage(ChatColor.YELLOW + sender.getName() + " changed your gamemode to survival.");
					System.out.println(sender.getName() + " used (/gm " + partialname + ") and changed " + target.getName() + "'s gamemode to survival.");
				}
        	}
        	else {
        		if(ConfigVariables.CannotFindUserMessages){
				sender.sendMessage(ChatColor.RED + "The player " + partialname + " could not be found, either type the players full name (BlockBuilder42) or type what there name starts with (Block)");
        		}
            	System.out.println(sender.getName() + " tried to user (/gm " + partialname + ") but the player " + partialname + " could not be found. This is because that player doesn't exist or they didn't type in the full name or what the name starts with.");
        	}
		} else {
			if(ConfigVariables.NoPermissionMessages){
			sender.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
			}
            System.out.println(sender.getName() + " tried to use (/gm " + partialname + ") but did not have permission");
        }
        return true;
	}
}
