package me.Taltevio.ChangeGameMode;

import org.bukkit.command.CommandSender;

public class CommandGmVersion extends Main{ //COMMMAND /GM VERSION (Main)
	
	
	/**
	 * Sends fixed text to any sender, with no permission check.
	 */
	public static boolean Command(CommandSender sender) { //COMMMAND /GM VERSION (Main)
		sender.sendMessage("Version 1.1 regular edition.");
		return true;
	}
}
