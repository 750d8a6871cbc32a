/*
 * Implements the all-players toggle as a static handler on a subclass of Main. It checks the
 * sender's rights once, then visits each online player, sets the new mode and sends three notes
 * per player: one to the sender, one to the player and one console line.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandGmAll extends Main {
	
	/**
	 * Flips every online player: survival goes to creative and every other mode goes to survival.
	 * It is allowed for gm.toggle.all, op or the console. args is not read.
	 */
	public static boolean Command(CommandSender sender, String[] args) {
		// The console passes this check even without the permission or op.
		if (sender.hasPermission("gm.toggle.all") || sender.isOp() || sender instanceof ConsoleCommandSender) {
				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				GameMode gm = pl.getGameMode();
				// Adventure and spectator players take the else branch, so a spectator becomes
				// survival, not creative.
				if (gm == GameMode.SURVIVAL) {
					pl.setGameMode(GameMode.CREATIVE);
					sender.sendMessage(ChatColor.YELLOW + pl.getName() + "'s gamemode was changed to creative.");
					pl.sendMessage(ChatColor.YELLOW + sender.getName() + " changed your gamemode to creative.");
					System.out.println(sender.getName() + " used (/gm all) and toggled " + pl.getName() + "'s gamemode to creative.");
				}
				else {
					pl.setGameMode(GameMode.SURVIVAL);
					sender.sendMessage(ChatColor.YELLOW + pl.getName() + "'s gamemode was changed to survival.");
					pl.sendMessage(ChatColor.YELLOW + sender.getName() + " changed your gamemode to survival.");
					System.out.println(sender.getName() + " used (/gm all) and toggled " + pl.getName() + "'s gamemode to survival.");
				}
			}
			return true;
		}
		// A sender without rights also gets true, and no reply is sent.
		return true;
	}

}
