package me.Taltevio.ChangeGameMode.Commands.Gm;

import me.Taltevio.ChangeGameMode.Bases.BaseAll;
import me.Taltevio.ChangeGameMode.Bases.BaseOthers;
import me.Taltevio.ChangeGameMode.Bases.BaseSelf;

import org.bukkit.command.CommandSender;

/**
 * Toggles gamemodes: every call passes toggle true, with nodes gm.toggle, .others and .all.
 */
public class Gm {
	/**
	 * Calls BaseSelf with the permission node of gm.toggle and toggles the gamemode.
	 * @param sender
	 * @return
	 */
	public static boolean self(CommandSender sender){
		return BaseSelf.Command(sender, "gm.toggle",true);
	}
	/**
	 * Calls BaseOthers with the permission node of gm.toggle.others and toggles the gamemode.
	 * @param sender
	 * @param args
	 * @return
	 */
	public static boolean others(CommandSender sender,String[] args){
		// args[0] names the player to toggle and must be present.
		return BaseOthers.Command(sender,args[0], "gm.toggle.others", true);
	}
	/**
	 * Calls BaseAll with the permission node of gm.toggle.all and toggles the gamemodes.
	 * @param sender
	 * @return
	 */
	public static boolean all(CommandSender sender){
		return BaseAll.Command(sender, "gm.toggle.all", true);
	}
}
