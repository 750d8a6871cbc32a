/*
 * Static state shared by the whole plugin: the logger, the file layout under
 * plugins/ChangeGameMode, the in-memory YAML config, the single listener instances, the version
 * strings and the help-page tables. The paths are relative, so they resolve against the server's
 * working directory. Functions.CreateFiles creates these files, registerConfig loads config, and
 * PrintHelp reads the three help arrays together by index.
 */
package me.Taltevio.ChangeGameMode;

import java.io.File;
import java.util.logging.Logger;

import me.Taltevio.ChangeGameMode.Listeners.BlockListener;
import me.Taltevio.ChangeGameMode.Listeners.PlayerListener;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class Variables
{
	/**
	 * This is the logger named "Minecraft", and every Logger.getLogger call with that name returns
	 * this same logger.
	 */
	public static Logger logger = Logger.getLogger("Minecraft");
	
	public static File plugindirectory = new File("plugins/ChangeGameMode/");
	public static File multiworldfolder = new File("plugins/ChangeGameMode/MW/");
	public static File nonmultiworldfolder = new File("plugins/ChangeGameMode/NMW/");
	public static File multiworlddefault = new File("plugins/ChangeGameMode/MW/default.yml");
	public static File nonmultiworlddefault = new File("plugins/ChangeGameMode/NMW/default.yml");
	public static YamlConfiguration config = new YamlConfiguration();
	public static File configFile = new File("plugins/ChangeGameMode/config.yml");
	
	public static PlayerListener PlayerListener = new PlayerListener();
	public static BlockListener BlockListener = new BlockListener();
	
	/**
	 * CheckUpdate compares this, ignoring case, with the name of the latest remote file. It must
	 * match that name for the installed build to count as current, because any other name is
	 * reported as an update.
	 */
	public static String name = "ChangeGameMode v1.2";
	/**
	 * Appears in the enable and disable log lines and replaces the Variables.Version placeholder.
	 */
	public static String version = "1.2";
	/**
	 * CheckUpdate sets this when the remote file name differs from name.
	 */
	public static boolean update = false;
	
	/**
	 * Parallel to HelpPageMessages: the permission at index i decides whether entry i is shown in
	 * green or red. Both arrays must keep the same length, 19 now, because PrintHelp bounds by one
	 * array and indexes the other. The two empty strings belong to the help and version entries.
	 */
	public static String[] HelpPagePermissions = {"", "", "gm.toggle", "gm.toggle.others", "gm.toggle.all", "gm.survival", "gm.survival.others", "gm.survival.all", "gm.creative", "gm.creative.others", "gm.creative.all", "gm.adventure", "gm.adventure.others", "gm.adventure.all", "gm.check", "gm.check.others", "gm.check.all", "gm.settings", "gm.default"};
	
	public static String[] HelpPageMessages = {ChatColor.GREEN + "/gm help " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Shows the ChangeGameMode plugin's help page.", ChatColor.GREEN + "/gm version " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the ChangeGameMode version.", "/gm " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Toggles your gamemode.", "/gm <target> " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Toggles <target>'s gamemode", "/gm all " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Toggles everyone's gamemode.", "/gm s " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to survival.", "/gm s <target> " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes <target>'s gamemode to survival.", "/gm s all " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes everyones gamemode to survival.", "/gm c " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to creative.", "/gm c <target> " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes <target>'s gamemode to creative.", "/gm c all " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes everyones gamemode to creative.", "/gm a " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to adventure.", "/gm a <target> " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes <target>'s gamemode to adventure.", "/gm a all " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes everyones gamemode to adventure.", "/gm check " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Checks/Displays your gamemode.", "/gm check <target> "   + ChatColor.GRAY + "-" + ChatColor.WHITE + " Checks/Displays <target>'s gamemode.", "/gm check all " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Checks/Displays everyones gamemode.", "/gm settings <flag> <value> " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes a setting in the config", "/gm default <world> <mode> " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Sets the default gamemode for a world."};
	
	/**
	 * Indexes into HelpPageMessages for the console list. Indexes 2, 5, 8, 11 and 14 are left out;
	 * these are the forms that act on the sender itself (/gm, /gm s, /gm c, /gm a and /gm check).
	 */
	public static int[] HelpPageConsole = {0, 1, 3, 4, 6, 7, 9, 10, 12, 13, 15, 16, 17, 18};
}
