/*
 * Shared static switches, all on by default, that Config.Command sets from Config.txt.
 */
package me.Taltevio.ChangeGameMode;

public class ConfigVariables {
	public static boolean ConsoleLogging = true;
	public static boolean AlreadyInMessages = true;
	public static boolean NoPermissionMessages = true;
	public static boolean CannotFindUserMessages = true;
}
