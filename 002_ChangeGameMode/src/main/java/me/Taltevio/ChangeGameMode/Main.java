package me.Taltevio.ChangeGameMode;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It routes /gm to the handler classes by argument count and first word.
 */
public class Main extends JavaPlugin {
    public final MyBlockListener blockListener = new MyBlockListener();
    public final MySignListener playerListener = new MySignListener();
    public void onEnable() {
        //Register the listeners
        getServer().getPluginManager().registerEvents(blockListener,this);
        getServer().getPluginManager().registerEvents(playerListener,this);
        //Log to the console that the plugin is enabled
    	System.out.println("ChangeGameMode v1.2 {By BlockBuilder42} has been enabled.");
    	
    	// Only the first plugin found, in this order, is reported. The message is informational,
    	// since the handlers check hasPermission and isOp themselves.
    	if(getServer().getPluginManager().isPluginEnabled("PermissionsEx")){
        	System.out.println("ChangeGameMode has found PermissionsEx and will use it as a permissions plugin.");
    	}
    	else if(getServer().getPluginManager().isPluginEnabled("bPermissions")){
        	System.out.println("ChangeGameMode has found bPermissions and will use it as a permissions plugin.");   		
    	}
    	else if(getServer().getPluginManager().isPluginEnabled("PermissionsBukkit")){
        	System.out.println("ChangeGameMode has found PermissionsBukkit and will use it as a permissions plugin.");   		
    	}
    	else if(getServer().getPluginManager().isPluginEnabled("GroupManager")){
        	System.out.println("ChangeGameMode has found GroupManager and will use it as a permissions plugin.");   		
    	}
    	else{
    		System.out.println("ChangeGameMode has found no permissions plugin, and will use op-only permissions.");
    	}
    }
   
    public void onDisable() {
        //Log to the console that the plugin is disabled
    	System.out.println("ChangeGameMode v1.2 {By BlockBuilder42} has been disabled.");
    }
   
    /*
     * onCommand runs whenever a command is run, much like with blocks and events,
     * we then use our other classes to determine how to handle the command
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        /*
	       * This is the command called when a player or console runs the /gm command.
	       */
	      if(commandLabel.equalsIgnoreCase("gm")) {
	    	  // With no arguments the command goes to CommandGm. With one argument, help, s, c,
	    	  // check, all and version are keywords and any other word is a player name.
	    	  if(args.length == 0) {
	    		  CommandGm.Command(sender);
	    	}
	    	  else if(args.length == 1) {
	    		  if(args[0].equalsIgnoreCase("help")) {
	    			  CommandGmHelp.Command(sender);
	    		  }
	    		  else if(args[0].equalsIgnoreCase("s")) {
	    			  CommandGmS.Command(sender);
	    		  }
	    		  else if(args[0].equalsIgnoreCase("c")) {
					  CommandGmC.Command(sender);
	    		  }
	    		  else if(args[0].equalsIgnoreCase("check")) {
	    			  CommandGmCheck.Command(sender);
	    		  }
	    		  else if(args[0].equalsIgnoreCase("all")) {
	    			  CommandGmAll.Command(sender, args);
	    		  }
	    		  else if(args[0].equalsIgnoreCase("version")) {
	    			  CommandGmVersion.Command(sender);
	    		  }
	    		  else {
	    			  // Any unmatched single word is taken as a player name, so a player whose
	    			  // name equals a keyword cannot be targeted this way.
	    			  CommandGmOthers.Command(sender, args);
	    		  }
	    	  }
	    	  else if(args.length == 2) {
	    		  // With two arguments only s, c and check are routed. Any other first word, or
	    		  // three or more arguments, does nothing.
	    		  if(args[0].equalsIgnoreCase("s")) {
	    			  // "all" is tested before args[1] is treated as a name, so /gm s all never
	    			  // looks up a player named all.
	    			  if(args[1].equalsIgnoreCase("all")) {
	    			  CommandGmAllS.Command(sender);
	    		  }
	    		  else {
	    			  CommandGmSOthers.Command(sender, args);
	    		  }
	    		  }
	    		  else if(args[0].equalsIgnoreCase("c")) {
		    			  if(args[1].equalsIgnoreCase("all")) {
		    			  CommandGmAllC.Command(sender);
		    		  }
		    		  else {
		    			  CommandGmCOthers.Command(sender, args);
		    		  }
	    		  }
	    		  else if(args[0].equalsIgnoreCase("check")) {
	    			  CommandGmCheckOthers.Command(sender, args);
	    		  }
	    	  }
	      }
	      // This always returns true, so Bukkit never shows the command's usage message, even for
	      // input that was not routed.
	      return true;
    }   
}
