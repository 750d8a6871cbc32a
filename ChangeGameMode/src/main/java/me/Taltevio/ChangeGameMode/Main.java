/*
 * Entry class that Bukkit loads for the plugin. Enabling runs the shared startup in Functions and
 * then logs which permissions plugin is present, and disabling only writes a log line. Every
 * command this plugin receives is passed to CommandListener.Command, and its return value goes
 * back to Bukkit.
 */
package me.Taltevio.ChangeGameMode;

import java.util.logging.Level;

import me.Taltevio.ChangeGameMode.Listeners.CommandListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public Main()
	{
	}
	public void onEnable()
	{
		Functions.onEnable(this);
		Functions.LogMessage(Level.INFO, "ChangeGameMode v" + Variables.version + " {By PluginAuthor} is now enabled!");
		// Four plugin names are checked in a fixed order, and only the first one found enabled is
		// reported. This branch only writes a log line and changes no behaviour here.
		if(getServer().getPluginManager().isPluginEnabled("PermissionsEx"))
		{
			Functions.LogMessage(Level.INFO, "ChangeGameMode has found PermissionsEx and will use it as a permissions plugin.");
		}
		else if(getServer().getPluginManager().isPluginEnabled("bPermissions"))
		{
			Functions.LogMessage(Level.INFO, "ChangeGameMode has found bPermissions and will use it as a permissions plugin.");
		}
		else if(getServer().getPluginManager().isPluginEnabled("PermissionsBukkit"))
		{
			Functions.LogMessage(Level.INFO, "ChangeGameMode has found PermissionsBukkit and will use it as a permissions plugin.");
		}
		else if(getServer().getPluginManager().isPluginEnabled("GroupManager"))
		{
			Functions.LogMessage(Level.INFO, "ChangeGameMode has found GroupManager and will use it as a permissions plugin.");
		}
		else
		{
			Functions.LogMessage(Level.INFO, "ChangeGameMode has found no permissions plugin, and will use op-only permissions.");
		}
	}
	public void onDisable()
	{
		Functions.LogMessage(Level.INFO, "ChangeGameMode v" + Variables.version + " {By PluginAuthor} is now disabled!");
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{	
		return CommandListener.Command(sender, cmd, label, args);
	}
}
