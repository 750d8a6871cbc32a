package me.Taltevio.ChangeGameMode.Commands.Gm;

import me.Taltevio.ChangeGameMode.Bases.BaseAll;
import me.Taltevio.ChangeGameMode.Bases.BaseOthers;
import me.Taltevio.ChangeGameMode.Bases.BaseSelf;

import org.bukkit.command.CommandSender;

/**
 * Adventure mode in three scopes: gm.adventure for oneself, .others for a named player, .all for
 * many.
 */
public class A {
	/**
	 * Calls BaseSelf with the permission node of gm.adventure and sets gamemode to adventure.
	 * @param sender
	 * @return
	 */
	public static boolean self(CommandSender sender){
		return BaseSelf.Command(sender, "gm.adventure","ADVENTURE");
	}
	/**
	 * Calls BaseOthers with the permission node of gm.adventure.others and sets gamemode to adventure.
	 * @param sender
	 * @param args
	 * @return
	 */
	public static boolean others(CommandSender sender,String[] args){
		// Precondition: args has at least one element, the target's name.
		return BaseOthers.Command(sender, args[0], "gm.adventure.others", "ADVENTURE");
	}
	/**
	 * Calls BaseAll with the permission node of gm.adventure.all and sets gamemode to adventure.
	 * @param sender
	 * @return
	 */
	public static boolean all(CommandSender sender){
		return BaseAll.Command(sender, "gm.adventure.all", "ADVENTURE");
	}
}
