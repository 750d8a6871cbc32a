package me.Taltevio.ChangeGameMode.Commands.Gm;

import me.Taltevio.ChangeGameMode.Bases.BaseAll;
import me.Taltevio.ChangeGameMode.Bases.BaseOthers;
import me.Taltevio.ChangeGameMode.Bases.BaseSelf;

import org.bukkit.command.CommandSender;

/**
 * Reports gamemodes without changing them: every call passes toggle false.
 */
public class Check {
	/**
	 * Calls BaseSelf with the permission node of gm.check and shows the gamemode.
	 * @param sender
	 * @return
	 */
	public static boolean self(CommandSender sender){
		return BaseSelf.Command(sender, "gm.check",false);
	}
	/**
	 * Calls BaseOthers with the permission node of gm.check.others and shows the gamemode.
	 * @param sender
	 * @param args
	 * @return
	 */
	public static boolean others(CommandSender sender,String[] args){
		// args[0] is the player whose gamemode is shown to the sender.
		return BaseOthers.Command(sender,args[0], "gm.check.others", false);
	}
	/**
	 * Calls BaseAll with the permission node of gm.check.all and shows the gamemodes.
	 * @param sender
	 * @return
	 */
	public static boolean all(CommandSender sender){
		return BaseAll.Command(sender, "gm.check.all", false);
	}
}
