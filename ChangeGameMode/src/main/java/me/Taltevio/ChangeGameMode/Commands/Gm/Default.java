/*
 * Shows and records the default gamemode for each world, kept by Files as a map from world name to
 * gamemode name. The no-argument form lists every stored pair. The argument form writes one pair,
 * taking the world from the sender's location or from the arguments. Every path returns false, and
 * a sender without gm.default gets no reply at all.
 */
package me.Taltevio.ChangeGameMode.Commands.Gm;

import java.util.logging.Level;

import me.Taltevio.ChangeGameMode.Config;
import me.Taltevio.ChangeGameMode.Files;
import me.Taltevio.ChangeGameMode.Functions;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Default {
	/**
	 * Builds a single line of "world,MODE " entries, so two stored worlds give for example
	 * "world,CREATIVE nether,SURVIVAL ". readDefault is called again for the null check, for the
	 * key set and for each lookup.
	 */
	public static boolean Command(CommandSender sender){
		if (sender.hasPermission("gm.default")) {
			if (Files.readDefault() != null) {
				String message = "";
				for (String world : Files.readDefault().keySet()) {
					message = message + world + "," + Files.readDefault().get(world) + " ";
				}
				Functions.SendMessage(sender,message);
			} else {
				Functions.SendMessage(sender,"No defaults set.");
			}
		} else return false;
		return false;
	}
	public static boolean Command(CommandSender sender,String[] args){
		if (sender.hasPermission("gm.default")) {
			// With exactly two arguments only a player can act, because whichever of world or
			// gamemode is missing is taken from that player. A console sender just gets a warning
			// logged.
			if (args.length == 2) {
				if (sender instanceof Player) {
					Player player = (Player) sender;
					if (args[1].equalsIgnoreCase("SURVIVAL") 
							|| args[1].equalsIgnoreCase("CREATIVE") 
							|| args[1].equalsIgnoreCase("ADVENTURE"))
						{
							Files.writeDefault(player.getWorld().getName(), args[1].toUpperCase());
							// Capitalises the first letter and lowercases the rest, so "creative"
							// is reported as "Creative" while "CREATIVE" is what gets stored.
							Functions.SendMessage(sender,args[1].substring(0,1).toUpperCase()+args[1].substring(1).toLowerCase()+" has been set as the default for world "+player.getWorld().getName()+".");
							return false;
						}
					// A world name was given: use the sender's current gamemode.
					Files.writeDefault(args[1], player.getGameMode().toString());
					Functions.SendMessage(sender,player.getGameMode().toString().substring(0,1).toUpperCase()+player.getGameMode().toString().substring(1).toLowerCase()+" has been set as the default for world "+args[1]+".");
					return false;
				} else  {
					Functions.LogMessage(Level.WARNING, Config.notinGameError);
				}
			// World and gamemode may be given in either order.
			} else if (args[1].equalsIgnoreCase("SURVIVAL") 
					|| args[1].equalsIgnoreCase("CREATIVE") 
					|| args[1].equalsIgnoreCase("ADVENTURE")){
					
					Files.writeDefault(args[2], args[1].toUpperCase());
					Functions.SendMessage(sender,args[1].substring(0,1).toUpperCase()+args[1].substring(1).toLowerCase()+" has been set as the default for world "+args[2]+".");
					return false;
			} else if (args[2].equalsIgnoreCase("SURVIVAL") 
					|| args[2].equalsIgnoreCase("CREATIVE") 
					|| args[2].equalsIgnoreCase("ADVENTURE")){
						Files.writeDefault(args[1], args[2].toUpperCase());
						Functions.SendMessage(sender,args[2].substring(0,1).toUpperCase()+args[2].substring(1).toLowerCase()+" has been set as the default for world "+args[1]+".");
						return false;
			} else {
				Functions.SendMessage(sender,"Invalid GameMode");
			}
		} else return false;
		return false;
	}
}
