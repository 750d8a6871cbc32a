/*
 * Prepares the plugin's settings in two ways. Command makes plugins/ChangeGameMode and a four-line
 * Config.txt with every switch on; if the file already exists, it instead reads the lines by
 * position into the ConfigVariables switches. Create fills defaults for settings, placeholder
 * names and message templates into Variables.config through AddDefault, which writes only keys
 * that are not yet set. The string fields hold the message keys Create uses, so each key is
 * spelled in one place.
 */
package me.Taltevio.ChangeGameMode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class Config extends Main {
	/**
	 * Keys of the texts under Messages in config.yml; Functions.SendMessage looks a text up only
	 * when it starts with "Messages.".
	 */
	public static String alreadyinGamemodeError = "Messages.alreadyinGamemodeError";
	public static String changedTargetGamemode = "Messages.changedTargetGamemode";
	public static String checkTargetGamemode = "Messages.checkTargetGamemode";
	public static String checkYourGamemode = "Messages.checkYourGamemode";
	public static String gamemodeChange = "Messages.gamemodeChange";
	public static String newPluginVersion = "Messages.newPluginVersion";
	public static String noPermissionError = "Messages.noPermissionError";
	public static String notinGameError = "Messages.notinGameError";
	public static String playerChangedYourGamemode = "Messages.playerChangedYourGamemode";
	public static String playerNotFoundError = "Messages.playerNotFoundError";
	public static String targetAlreadyinGamemodeError = "Messages.targetAlreadyinGamemodeError";
	public static String versionMessage = "Messages.versionMessage";

	/**
	 * Always returns true; a failure only prints a line to standard output and leaves the switches
	 * at their current values.
	 */
	public static boolean Command() {
        //Check if the directory exists, if not make it
		try {
		// The path is relative to the process's working directory.
		File ChangeGameMode = new File("plugins/ChangeGameMode");
		if (!ChangeGameMode.exists()) {
			  // mkdir makes only this last directory and its result is ignored; if plugins is
			  // missing, createNewFile in the next block throws and prints that block's error
			  // instead.
			  ChangeGameMode.mkdir();
			  System.out.println("New directory \"ChangeGameMode\" has been created.");
			}
		}
		catch (Exception ex){
			System.out.println("Could not create \"ChangeGameMode\" directory.");
		}
		
        //Check if the file exists, if not make it
		try {
		File ConfigFile = new File("plugins/ChangeGameMode/Config.txt");
		if (!ConfigFile.exists()) {
			ConfigFile.createNewFile();
			// On this branch nothing is read back, so ConfigVariables keep their initial values,
			// which are all on, matching what is written.
			BufferedWriter ConfigWrite = new BufferedWriter(new FileWriter("plugins/ChangeGameMode/Config.txt"));
			// Line order matters: the reader below takes the first line as ConsoleLogging, the
			// second as AlreadyInMessages and so on, without checking the key names.
			ConfigWrite.write("ConsoleLogging=on");
			ConfigWrite.write("\r\n");
			ConfigWrite.write("AlreadyInMessages=on");
			ConfigWrite.write("\r\n");
			ConfigWrite.write("NoPermissionMessages=on");
			ConfigWrite.write("\r\n");
			// No line break follows the last entry; readLine still returns it as the fourth line.
			ConfigWrite.write("CannotFindUserMessages=on");
			ConfigWrite.close();
			System.out.println("New file \"Config.txt\" has been created in the \"ChangeGameMode\" directory.");
		}
		else { // Read file to see what setting is on
			BufferedReader ConfigRead = new BufferedReader(new FileReader("plugins/ChangeGameMode/Config.txt"));
			String ConsoleLogging = ConfigRead.readLine();
			// If the file has fewer than four lines, readLine returns null for the missing ones,
			// which match neither value and are reported as unreadable.
			String AlreadyIn = ConfigRead.readLine();	
			String NoPermission = ConfigRead.readLine();
			String CannotFindUser = ConfigRead.readLine();
			ConfigRead.close();
			// Each line must match exactly, case and spacing included; for example
			// "AlreadyInMessages = off" matches neither test and leaves that switch unchanged.
			if("ConsoleLogging=on".equals(ConsoleLogging)){
				ConfigVariables.ConsoleLogging = true;
			}
			else if("ConsoleLogging=off".equals(ConsoleLogging)) {
				ConfigVariables.ConsoleLogging = false;
			}
			else{
				// The switch is not assigned here, so it keeps whatever value it held before this
				// call.
				System.out.println("Could not read ConsoleLogging line, defaulting to on.");
			}
			if("AlreadyInMessages=on".equals(AlreadyIn)){
				ConfigVariables.AlreadyInMessages = true;
			}
			else if("AlreadyInMessages=off".equals(AlreadyIn)){
				ConfigVariables.AlreadyInMessages = false;
			}
			else{
				System.out.println("Could not read AlreadyInMessages line, defaulting to on.");
			}
			if("NoPermissionMessages=on".equals(NoPermission)){
				ConfigVariables.NoPermissionMessages = true;
			}
			else if("NoPermissionMessages=off".equals(NoPermission)){
				ConfigVariables.NoPermissionMessages = false;
			}
			else{
				System.out.println("Could not read NoPermissionMessages line, defaulting to on.");
			}
			if("CannotFindUserMessages=on".equals(CannotFindUser)){
				ConfigVariables.CannotFindUserMessages = true;
			}
			else if("CannotFindUserMessages=off".equals(CannotFindUser)){
				ConfigVariables.CannotFindUserMessages = false;
			}
			else{
				System.out.println("Could not read CannotFindUserMessages line, defaulting to on.");
			}
				}
		}
		catch (Exception ex){
			System.out.println("Could not create \"Config.txt\" file.");
		}
		return true;
}

	/**
	 * Puts a default under each key of config.yml that is not set yet, so a user's edits stay.
	 * Every placeholder is used as a regular expression, and none stands inside another.
	 */
	public static void Create() {
		// Settings keys take booleans, and Variables keys map a description to the placeholder
		// text that the message templates below use.
		AddDefault("Settings.Multi World GameModes", true);
		AddDefault("Settings.Adventure Mode Enabled", true);
		AddDefault("Settings.Check For Updates", false);
		AddDefault("Variables.Black", "%black%");
		AddDefault("Variables.Dark Blue", "%darkblue%");
		AddDefault("Variables.Dark Green", "%darkgreen%");
		AddDefault("Variables.Dark Aqua", "%darkaqua%");
		AddDefault("Variables.Dark Red", "%darkred%");
		AddDefault("Variables.Dark Purple", "%darkpurple%");
		AddDefault("Variables.Gold", "%gold%");
		AddDefault("Variables.Gray", "%gray%");
		AddDefault("Variables.Dark Gray", "%darkgray%");
		AddDefault("Variables.Blue", "%blue%");
		AddDefault("Variables.Green", "%green%");
		AddDefault("Variables.Aqua", "%aqua%");
		AddDefault("Variables.Red", "%red%");
		AddDefault("Variables.Light Purple", "%lightpurple%");
		AddDefault("Variables.Yellow", "%yellow%");
		AddDefault("Variables.White", "%white%");
		AddDefault("Variables.Obfuscated", "%obfuscated%");
		AddDefault("Variables.Bold", "%bold%");
		AddDefault("Variables.Strike Through", "%strikethrough%");
		AddDefault("Variables.Underline", "%underline%");
		AddDefault("Variables.Italic", "%italic%");
		AddDefault("Variables.Reset", "%reset%");
		AddDefault("Variables.Version", "%version%");
		AddDefault("Variables.Player Sending Command", "%player%");
		AddDefault("Variables.Player Sending Command (Non-Displayname)", "%playername%");
		AddDefault("Variables.Player GameMode (All Lowercase)", "%mode%");
		AddDefault("Variables.Player GameMode (First Letter Capital)", "%Mode%");
		AddDefault("Variables.Player GameMode (All Uppercase)", "%MODE%");
		AddDefault("Variables.Player World Name", "%world%");
		AddDefault("Variables.Target Player", "%target%");
		AddDefault("Variables.Target Player (Non-Displayname)", "%targetname%");
		AddDefault("Variables.Target Player GameMode (All Lowercase)", "%targetmode%");
		AddDefault("Variables.Target Player GameMode (First Letter Capital)", "%TargetMode%");
		AddDefault("Variables.Target Player GameMode (All Uppercase)", "%TARGETMODE%");
		AddDefault("Variables.Target Player World Name", "%targetworld%");
		// Message defaults go under the key fields declared above, mixing &-prefixed codes with
		// the placeholders from the Variables entries.
		AddDefault(alreadyinGamemodeError, "&6You are already in %mode% mode.");
		AddDefault(changedTargetGamemode, "&e%targetname%'s gamemode was changed to %targetmode%.");
		AddDefault(checkTargetGamemode, "&e%targetname%'s gamemode is: &6%TargetMode%&e.");
		AddDefault(checkYourGamemode, "&eYour gamemode is: &6%Mode%&e.");
		AddDefault(gamemodeChange, "&e%playername%, you are now in %mode%.");
		AddDefault(newPluginVersion, "&aThere is a new version of ChangeGameMode available! This is v%version%.");
		AddDefault(noPermissionError, "&cSorry, you do not have access to this command!");
		AddDefault(notinGameError, "Only in game players may use that command.");
		AddDefault(playerChangedYourGamemode, "&e%playername% changed your gamemode to %targetmode%.");
		AddDefault(playerNotFoundError, "&cThe player %targetname% could not be found.");
		AddDefault(targetAlreadyinGamemodeError, "&6%targetname% is already in %targetmode% mode.");
		AddDefault(versionMessage, "&eChangeGameMode version %version%.");
	}

	/**
	 * A key that already has a value is left untouched, so calling Create again fills only new or
	 * removed keys and never resets text the user has edited; nothing here saves the config.
	 */
	private static void AddDefault(String path, Object value) {
		if (!Variables.config.isSet(path)) {
			Variables.config.set(path, value);
		}
	}
}
