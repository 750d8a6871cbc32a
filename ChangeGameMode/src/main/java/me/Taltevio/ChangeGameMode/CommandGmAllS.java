/*
 * Switches every online player who is in creative to survival when the sender holds
 * gm.survival.all, is an operator, or is named CONSOLE. Each switched player and the sender get a
 * message, and a line goes to standard output. A player already in survival only logs a line, plus
 * a chat notice when AlreadyInMessages is on.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGmAllS extends Main {
	public static boolean Command(CommandSender sender) {
        if(sender.hasPermission("gm.survival.all") || sender.isOp() || sender.getName() == "CONSOLE") {
        	for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				GameMode gm = pl.getGameMode();
				// Players in adventure or spectator match neither branch and are skipped with no
				// output.
				if (gm == GameMode.CREATIVE) {
					pl.setGameMode(GameMode.SURVIVAL); 
					sender.sendMessage(ChatColor.YELLOW + pl.getName() + "'s gamemode was changed to survival.");
					pl.sendMessage(ChatColor.YELLOW + sender.getName() + " changed your gamemode to survival.");
					System.out.println(sender.getName() + " used (/gm all s) and changed " + pl.getName() + "'s gamemode to survival."); 
				} 
				else if (gm == GameMode.SURVIVAL){
					if(ConfigVariables.AlreadyInMessages){
					sender.sendMessage(ChatColor.GOLD + "Hey buddy, " + pl.getName() + " is already in survival.");
					}
					System.out.println(sender.getName() + " tried to use (/gm all s) but " + pl.getName() + " was already in survival mode.");
				}
			}
        }
		else {
			if(ConfigVariables.NoPermissionMessages){
			sender.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
			}
            System.out.println(sender.getName() + " tried to use (/gm all s) but did not have permission");
		}
        // Returns true on every path, including a refused sender.
        return true;
	}
}
