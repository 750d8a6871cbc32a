/*
 * Replies to the sender with the version message held in Config, then returns false.
 */
package me.Taltevio.ChangeGameMode.Commands.Gm;

import me.Taltevio.ChangeGameMode.Config;
import me.Taltevio.ChangeGameMode.Functions;

import org.bukkit.command.CommandSender;

public class Version {
	public static boolean Command(CommandSender sender){
		Functions.SendMessage(sender, Config.versionMessage);
		return false;
	}
}
