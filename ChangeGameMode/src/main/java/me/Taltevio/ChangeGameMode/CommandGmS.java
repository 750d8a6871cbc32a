/*
 * Puts the player who sent the command into survival if they hold gm.survival or are an operator.
 * A sender that is not a player, such as the console, only causes a line on standard output, and
 * nothing changes. A refusal or an already-survival player logs a line and sends chat text only
 * when the matching ConfigVariables switch is on.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGmS extends Main {
	public static boolean Command(CommandSender sender) {
		if(!(sender instanceof Player)){
			System.out.println("Only in game players may use that command.");
		}
		else {
			// Reached only by a Player sender.
			Player player = (Player) sender;
        	if(player.hasPermission("gm.survival") || player.isOp()) {
    			GameMode gm = player.getGameMode();
    			// Any mode other than survival, including adventure and spectator, is switched.
    			if (gm != GameMode.SURVIVAL) {
    				player.setGameMode(GameMode.SURVIVAL); 
    				player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in survival.");
    				System.out.println(player.getName() + " used (/gm s) and was changed to survival mode."); 
    			} 
    			else {
    				if(ConfigVariables.AlreadyInMessages){
    				player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in survival.");
    				}
					System.out.println(player.getName() + " tried to use (/gm s) but was already in survival mode.");
    			}
			}
			else {
			if(ConfigVariables.NoPermissionMessages){
			player.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
			}
            System.out.println(player.getName() + " tried to use (/gm s) but did not have permission");
			}
		}
        return true;
	}
}
