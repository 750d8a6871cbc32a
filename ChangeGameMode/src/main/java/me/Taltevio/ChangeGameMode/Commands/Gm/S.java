package me.Taltevio.ChangeGameMode.Commands.Gm;

import me.Taltevio.ChangeGameMode.Bases.BaseAll;
import me.Taltevio.ChangeGameMode.Bases.BaseOthers;
import me.Taltevio.ChangeGameMode.Bases.BaseSelf;

import org.bukkit.command.CommandSender;

/**
 * Survival mode in three scopes: gm.survival for oneself, .others for a named player, .all for
 * many.
 */
public class S {
	/**
	 * Calls BaseSelf with the permission node of gm.survival and sets gamemode to survival.
	 * @param sender
	 * @return
	 */
	public static boolean self(CommandSender sender){
		return BaseSelf.Command(sender,"gm.survival","SURVIVAL");
	}
	/**
	 * Calls BaseOthers with the permission node of gm.survival.others and sets gamemode to survival.
	 * @param sender
	 * @param args
	 * @return
	 */
	public static boolean others(CommandSender sender,String[] args){
		// Precondition: args has at least one element, the target's name.
		return BaseOthers.Command(sender, args[0], "gm.survival.others", "SURVIVAL");
	}
	/**
	 * Calls BaseAll with the permission node of gm.survival.all and sets gamemode to survival.
	 * @param sender
	 * @return
	 */
	public static boolean all(CommandSender sender){
		return BaseAll.Command(sender, "gm.survival.all", "SURVIVAL");
	}
}
