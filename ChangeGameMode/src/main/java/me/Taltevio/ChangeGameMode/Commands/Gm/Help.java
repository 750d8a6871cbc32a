/*
 * Shows a help page. With only the subcommand word it prints page 1, and with one more argument it
 * prints that numbered page. Non-numeric text or extra arguments report "Page Not Found".
 */
package me.Taltevio.ChangeGameMode.Commands.Gm;

import me.Taltevio.ChangeGameMode.Functions;

import org.bukkit.command.CommandSender;

public class Help {
	public static boolean Command(CommandSender sender,String[] args){
		if (args.length == 2) {
			try {
				Functions.PrintHelp(sender,Integer.valueOf(args[1]));
			} catch (NumberFormatException e) {
				Functions.SendMessage(sender, "Page Not Found");
			}
		} else if (args.length == 1) {
			Functions.PrintHelp(sender, 1);
		} else {
			Functions.SendMessage(sender, "Page Not Found");
		}
		return false;
	}
}
