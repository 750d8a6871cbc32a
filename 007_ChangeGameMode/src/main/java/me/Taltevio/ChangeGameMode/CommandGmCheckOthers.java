/*
 * Looks up an online player by the second command argument and, if the sender may check others,
 * replies with that player's game mode and logs it to standard output. Only creative and survival
 * produce a reply. A name that matches nobody gets a not-found message.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGmCheckOthers extends Main {

	public static boolean Command(CommandSender sender, String[] args) {
		// The lookup runs before the permission check, so args needs at least two elements for any
		// sender.
		String partialname = args[1];
		// Bukkit returns null here when no online player matches.
		Player target = Bukkit.getPlayer(partialname);
		// Access needs the gm.check.others node, operator status, or a sender name test against
		// CONSOLE.
		if (sender.hasPermission("gm.check.others") || sender.isOp() || sender.getName() == "CONSOLE") {
			// A name that matches no online player gets a not-found reply.
			if (target == null) {
				sender.sendMessage(ChatColor.RED + "The player " + partialname + " could not be found.");
				return true;
			}
			if (target.getGameMode() == GameMode.CREATIVE) {
				sender.sendMessage(
						ChatColor.YELLOW + target.getName() + "'s gamemode is: " + ChatColor.GOLD + "Creative" + ChatColor.WHITE + ".");
				System.out.println(sender.getName() + " used (/gm check " + partialname + ") and it returned that " + target.getName()
						+ "'s gamemode was creative.");
			}
			// A target in any other mode matches neither branch, so the sender gets no reply.
			if (target.getGameMode() == GameMode.SURVIVAL) {
				sender.sendMessage(
						ChatColor.YELLOW + target.getName() + "'s gamemode is: " + ChatColor.GOLD + "Survival" + ChatColor.WHITE + ".");
				System.out.println(sender.getName() + " used (/gm check " + partialname + ") and it returned that " + target.getName()
						+ "'s gamemode was survival.");
			}
		}
		// No permission
		else {
			sender.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
			// The log uses the typed name, since target may be null on this path.
			System.out.println(sender.getName() + " tried to use (/gm check " + partialname + ") but did not have permission");
		}
		// Always true, whatever the outcome.
		return true;
	}
}
