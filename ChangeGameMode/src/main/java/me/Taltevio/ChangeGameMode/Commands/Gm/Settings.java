/*
 * Lets a sender switch one of two boolean plugin settings, adventuremode or multiworld, by writing
 * the value into Variables.config and then calling Functions.SaveConfig to persist it. Either the
 * setting's own node, such as gm.settings.multiworld, or the broad gm.settings node grants access.
 * The no-argument form only lists the setting names.
 */
package me.Taltevio.ChangeGameMode.Commands.Gm;

import me.Taltevio.ChangeGameMode.Config;
import me.Taltevio.ChangeGameMode.Functions;
import me.Taltevio.ChangeGameMode.Variables;

import org.bukkit.command.CommandSender;

public class Settings {
	public static boolean Command(CommandSender sender){
		Functions.SendMessage(sender, "adventuremode, multiworld");
		return false;
	}

	/**
	 * args[1] names the setting and args[2] holds its value. When no value is given, the accepted
	 * values are listed and nothing changes.
	 */
	public static boolean Command(CommandSender sender,String[] args){
		if (args[1].equalsIgnoreCase("adventuremode")) {
			if (sender.hasPermission("gm.settings.adventuremode") || sender.hasPermission("gm.settings")) {
				if (args.length == 3) {
					if (args[2].equalsIgnoreCase("false") || args[2].equalsIgnoreCase("true")) {
						// Boolean.valueOf ignores case, so "TRUE" is stored as true, but the reply
						// echoes the text exactly as typed.
						Variables.config.set("Settings.Adventure Mode Enabled", Boolean.valueOf(args[2]));
						Functions.SaveConfig();
						Functions.SendMessage(sender, "Adventure mode is set to "+args[2]);
						return false;
					}else Functions.SendMessage(sender,"This setting only takes true or false");
				} else Functions.SendMessage(sender,"true, false");
			}else Functions.SendMessage(sender,Config.noPermissionError);
		}else if (args[1].equalsIgnoreCase("multiworld")) {
			if (sender.hasPermission("gm.settings.multiworld") || sender.hasPermission("gm.settings")) {
				if (args.length == 3) {
					if (args[2].equalsIgnoreCase("false") || args[2].equalsIgnoreCase("true")) {
						Variables.config.set("Settings.Multi World GameModes",Boolean.valueOf(args[2]));
						Functions.SaveConfig();
						Functions.SendMessage(sender, "Multi world gamemodes is set to "+args[2]);
						return false;
					}else Functions.SendMessage(sender,"This setting only takes true or false");
				} else Functions.SendMessage(sender,"true, false");
			} else Functions.SendMessage(sender,Config.noPermissionError);
		}else Functions.SendMessage(sender,"This isn't a valid setting.");
		return false;
	}

}
