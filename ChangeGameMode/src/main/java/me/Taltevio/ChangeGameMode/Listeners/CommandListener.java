package me.Taltevio.ChangeGameMode.Listeners;

import java.util.Arrays;

import me.Taltevio.ChangeGameMode.Commands.Gm.A;
import me.Taltevio.ChangeGameMode.Commands.Gm.C;
import me.Taltevio.ChangeGameMode.Commands.Gm.Check;
import me.Taltevio.ChangeGameMode.Commands.Gm.Default;
import me.Taltevio.ChangeGameMode.Commands.Gm.Gm;
import me.Taltevio.ChangeGameMode.Commands.Gm.Help;
import me.Taltevio.ChangeGameMode.Commands.Gm.S;
import me.Taltevio.ChangeGameMode.Commands.Gm.Settings;
import me.Taltevio.ChangeGameMode.Commands.Gm.Version;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Routes /gm to the handler classes in Commands/Gm by its first word.
 */
public class CommandListener {
	/*
	 * Command runs whenever a command is run, much like with blocks and events,
	 * we then use our other classes to determine how to handle the command
	 */
	public static boolean Command(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		/*
		 * This is the command called when a player or console runs the /gm command.
		 */
		if(commandLabel.equalsIgnoreCase("gm")) {
			// With no arguments the command toggles the sender. help, version, all, s, c, a,
			// check, settings and default are keywords and any other single word is a player name.
			if(args.length == 0) {
				Gm.self(sender);
			}
			else if(args[0].equalsIgnoreCase("help")) {
				Help.Command(sender, args);
			}
			else if(args[0].equalsIgnoreCase("version")) {
				Version.Command(sender);
			}
			else if(args[0].equalsIgnoreCase("all")) {
				Gm.all(sender);
			}
			// "all" is tested before the second word is treated as a name, so /gm s all never
			// looks up a player named all.
			else if(args[0].equalsIgnoreCase("s")) {
				if(args.length == 1) S.self(sender);
				else if(args[1].equalsIgnoreCase("all")) S.all(sender);
				else S.others(sender, Arrays.copyOfRange(args, 1, args.length));
			}
			else if(args[0].equalsIgnoreCase("c")) {
				if(args.length == 1) C.self(sender);
				else if(args[1].equalsIgnoreCase("all")) C.all(sender);
				else C.others(sender, Arrays.copyOfRange(args, 1, args.length));
			}
			else if(args[0].equalsIgnoreCase("a")) {
				if(args.length == 1) A.self(sender);
				else if(args[1].equalsIgnoreCase("all")) A.all(sender);
				else A.others(sender, Arrays.copyOfRange(args, 1, args.length));
			}
			else if(args[0].equalsIgnoreCase("check")) {
				if(args.length == 1) Check.self(sender);
				else if(args[1].equalsIgnoreCase("all")) Check.all(sender);
				else Check.others(sender, Arrays.copyOfRange(args, 1, args.length));
			}
			else if(args[0].equalsIgnoreCase("settings")) {
				if(args.length == 1) Settings.Command(sender);
				else Settings.Command(sender, args);
			}
			else if(args[0].equalsIgnoreCase("default")) {
				if(args.length == 1) Default.Command(sender);
				else Default.Command(sender, args);
			}
			else if(args.length == 1) {
				// Any unmatched single word is taken as a player name, so a player whose
				// name equals a keyword cannot be targeted this way.
				Gm.others(sender, args);
			}
		}
		// This always returns true, so the server never shows the command's usage message, even
		// for input that was not routed.
		return true;
	}
}
