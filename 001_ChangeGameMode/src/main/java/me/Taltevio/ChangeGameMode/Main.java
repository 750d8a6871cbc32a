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
	/**
	 * The enabled message is logged only after setup has run.
	 */
	public void onEnable()
	{
		Functions.onEnable(this);
		Functions.LogMessage(Level.INFO, "ChangeGameMode v" + Variables.version + " {By PluginAuthor} is now enabled!");
	}
	public void onDisable()
	{
		Functions.LogMessage(Level.INFO, "ChangeGameMode v" + Variables.version + " {By PluginAuthor} is now disabled!");
	}
	/**
	 * Every command of this plugin is handed to CommandListener.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{	
		return CommandListener.Command(sender, cmd, label, args);
	}
}
