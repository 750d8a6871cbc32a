package me.Taltevio.ChangeGameMode.Commands.Gm;

import me.Taltevio.ChangeGameMode.Bases.BaseAll;
import me.Taltevio.ChangeGameMode.Bases.BaseOthers;
import me.Taltevio.ChangeGameMode.Bases.BaseSelf;

import org.bukkit.command.CommandSender;

/**
 * Creative mode in three scopes: gm.creative for oneself, .others for a named player, .all for
 * many.
 */
public class C {
	/**
	 * Calls BaseSelf with the permission node of gm.creative and sets gamemode to creative.
	 * @param sender
	 * @return
	 */
	public static boolean self(CommandSender sender){
		return BaseSelf.Command(sender,"gm.creative","CREATIVE");
	}
	/**
	 * Calls BaseOthers with the permission node of gm.creative.others and sets gamemode to creative.
	 * @param sender
	 * @param args
	 * @return
	 */
	public static boolean others(CommandSender sender,String[] args){
		// Precondition: args has at least one element, the target's name.
		return BaseOthers.Command(sender,args[0], "gm.creative.others", "CREATIVE");
	}
	/**
	 * Calls BaseAll with the permission node of gm.creative.all and sets gamemode to creative.
	 * @param sender
	 * @return
	 */
	public static boolean all(CommandSender sender){
		return BaseAll.Command(sender, "gm.creative.all", "CREATIVE");
	}
}
