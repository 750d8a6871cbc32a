/*
 * Tells a player their own game mode if they hold the gm.check node or are an operator, and logs
 * each result or refusal to standard output. Only creative and survival produce a reply; any other
 * mode sends nothing.
 */
package me.Taltevio.ChangeGameMode;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGmCheck extends Main {

	public static boolean Command(CommandSender sender) {
		if (!(sender instanceof Player)) {
			// A non-player sender gets its notice on standard output, not through sendMessage.
			System.out.println("Only in game players may use that command.");
		} else {
			Player player = (Player) sender;
			// Either the node or operator status is enough.
			if (sender.hasPermission("gm.check") || sender.isOp()) {
				if (player.getGameMode() == GameMode.CREATIVE) {
					sender.sendMessage(ChatColor.YELLOW + "Your gamemode is: " + ChatColor.GOLD + "Creative" + ChatColor.WHITE + ".");
					System.out.println(sender.getName() + " used (/gm check) and it returned that there gamemode was creative.");
				}
				// These are separate ifs, so a mode that is neither creative nor survival matches
				// neither and the player gets no message.
				if (player.getGameMode() == GameMode.SURVIVAL) {
					sender.sendMessage(ChatColor.YELLOW + "Your gamemode is: " + ChatColor.GOLD + "Survival" + ChatColor.WHITE + ".");
					System.out.println(sender.getName() + " used (/gm check) and it returned that there gamemode was survival.");
				}
			}
			// No permission
			else {
				sender.sendMessage(ChatColor.RED + "Sorry, you do not have access to this command!");
				System.out.println(sender.getName() + " tried to use (/gm check) but did not have permission");
			}
		}
		// Every path returns true, including the non-player and refused ones.
		return true;
	}
}
