/*
 * Handles the gm command so that in-game players can switch their own game mode, or another online
 * player's, between survival and creative, with each action gated by gm.* permission nodes.
 * onCommand turns away senders that are not players, then routes on the argument count and the
 * first word. No arguments goes to toggle. A player's name toggles that player. The word help
 * lists the entries the caller's permissions allow. The words s and c set survival or creative for
 * the caller or, when a second name follows, for that player. Each change is logged and announced
 * to the caller and, when someone else is changed, to that target, and no state is kept between
 * commands.
 */
package me.Taltevio.ChangeGameMode;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ChangeGameMode extends JavaPlugin {
	
	
	/**
	 * Every log line goes to the logger named "Minecraft", fetched by name from java.util.logging,
	 * rather than to a logger of the plugin's own.
	 */
	Logger logger = Logger.getLogger("Minecraft");
	
	   public void onEnable() {
	        // The name and version come from the plugin description, so this line shows whatever
	        // the plugin descriptor declares.
	        PluginDescriptionFile pdffile = this.getDescription();
	        this.logger.info(pdffile.getName() + " version " + pdffile.getVersion() + " has been enabled!");
	        // Only the log message depends on this check; every permission test in onCommand and
	        // toggle calls Player.hasPermission whichever message is logged.
	        if (getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
	        	this.logger.info("PermissionsEx found, using PermissionsEx for Permissions Plugin");
	        }
	        else {
	        	this.logger.info("No Permissions plugins found, using op-only permissions");
	        }
	        }
	         
	    public void onDisable() {
	    	// Reads the same description fields as onEnable, so the enable and disable lines name
	    	// the same version.
	    	PluginDescriptionFile pdffile = this.getDescription();
	        this.logger.info(pdffile.getName() + " version " + pdffile.getVersion() + " has been disabled!");
	    }
	 
	    /**
	     * Returns true once a message has been sent or a mode changed. The paths ending in false,
	     * such as an unknown name or word, make Bukkit treat the command as misused and show its
	     * usage text.
	     */
	    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	    	
	    	
	        // Only a Player may go on. Every later branch sends messages to it and checks
	        // permissions on it.
	        if (!(sender instanceof Player)) {
	        	// Returning true here keeps Bukkit from also showing the usage text to the console
	        	// or command block.
	        	sender.sendMessage("Only in game players may use that command.");
	        	return true;
	        }
	        Player player = (Player) sender;
	        // The server is used only to search the online players by name for the target forms.
	        Server server = player.getServer();
	        
	       // The typed label is compared instead of cmd.getName(), so input is handled only when
	       // it was typed as gm, in any case; any other label drops to the final return false.
	       if (commandLabel.equalsIgnoreCase("gm")){

	        	if (args.length == 0) {
	        		     // toggle does its own permission check and reply, and true is returned
	        		     // even when toggle changes nothing.
	        		     toggle(player);
	        		     return true;
	        	}
	        	else if (args.length > 0) {
	        		// This block runs for every command that has an argument, including "help",
	        		// "s" and "c". Its result does not stop the checks that follow. The target
	        		// search, or for a one-word /gm <target> the refusal message, happens first,
	        		// then the help and subcommand handling below still run.
	        		if (player.hasPermission("gm.toggle.others")) {
	        			// The player name is compared without regard to case. The first online player
	        			// whose name matches is toggled, and that ends the command.
	        			// getOnlinePlayers() is called again on each pass, so the array is read
	        			// fresh every time.
	        			for (int i = 0; i < server.getOnlinePlayers().length; i++){
	        				// With a caller holding gm.toggle.others, any first word is tried as a
	        				// name before it is tried as a subcommand.
	        				if (args[0].equalsIgnoreCase(server.getOnlinePlayers()[i].getName())) {
	        					Player Target = server.getOnlinePlayers()[i];
			                    // The log line is written before the mode is read, so a target in
			                    // any mode other than survival or creative is logged and true is
			                    // returned, but nothing changes and neither player gets a message.
			                    this.logger.info(player.getDisplayName() + " used /gm " + Target.getName());
	        					// Example: a target in SURVIVAL becomes CREATIVE and one in
	        					// CREATIVE becomes SURVIVAL, and the caller and the target each
	        					// get one line.
	        					if (Target.getGameMode() == GameMode.SURVIVAL) {
	        						Target.setGameMode(GameMode.CREATIVE);
	        						player.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Creative!");
	        						Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to creative");
	        					}
	        					else if (Target.getGameMode() == GameMode.CREATIVE) {
	        						Target.setGameMode(GameMode.SURVIVAL);
	        						player.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Survival!");
	        						Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to survival");
	        					}
	        					// This return comes before the help and s/c checks. If an online
	        					// player is named c, a caller with gm.toggle.others who types gm c
	        					// toggles that player instead of switching to creative.
	        					return true;
	        				}
	        			}
	        			
	        			}
	        			else if (args.length == 1 && !args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("s") && !args[0].equalsIgnoreCase("c")) {
	        				// Reached by a single unrecognised word from a caller without
	        				// gm.toggle.others, for example gm Steve. That word then matches no
	        				// later branch, so the method still ends with return false after this
	        				// message.
	        				player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
	        			}
	        		
	        		if (args[0].equalsIgnoreCase("help")){
		        		// The help log line and header are sent whatever the caller's permissions,
		        		// so every player sees at least the header, the help entry and the footer.
		        		this.logger.info(player.getDisplayName() + " used /gm help");
		        		player.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
		        		// The branches are tried from top to bottom, and only the first whose
		        		// nodes all hold prints its lines, so narrower sets lower down are
		        		// shadowed. The single & operators give the same result as && here, only
		        		// without short-circuiting. Only this full set of six nodes prints the
		        		// Commands subheading.
		        		if (player.hasPermission("gm.creative") && (player.hasPermission("gm.creative.others")) && (player.hasPermission("gm.toggle")) && (player.hasPermission("gm.toggle.others")) & (player.hasPermission("gm.survival") & (player.hasPermission("gm.survival.others")))) {
				        			player.sendMessage(ChatColor.RED + "Commands");
				        			player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
				        			player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
				        			player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
				        			player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
				        			player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
				        			player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
				        			player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
	        		}
	        		else if (player.hasPermission("gm.creative") && (player.hasPermission("gm.creative.others")) && (player.hasPermission("gm.toggle")) && (player.hasPermission("gm.toggle.others"))) {
			        			player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
			        			player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
			        			player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
			        			player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
			        			player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.survival") && (player.hasPermission("gm.survival.others")) && (player.hasPermission("gm.toggle")) && (player.hasPermission("gm.toggle.others"))) {
			        			player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
			        			player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
			        			player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
			        			player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
			        			player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
		        	}
		        	else if (player.hasPermission("gm.survival") && (player.hasPermission("gm.survival.others")) && (player.hasPermission("gm.creative")) && (player.hasPermission("gm.creative.others"))) {
			        			player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
			        			player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
			        			player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
			        			player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
			        			player.sendMessage(ChatColor.RED + "	/gm c <target>" +  ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.toggle") & (player.hasPermission("gm.toggle.others"))) {
			        			player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
			        			player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
			        			player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
		        	}
		        	else if (player.hasPermission("gm.survival") & (player.hasPermission("gm.survival.others"))) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your game mode to survival");
		        				player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
		        	}
		        	else if (player.hasPermission("gm.creative") && (player.hasPermission("gm.creative.others"))) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your game mode to creative");
		        				player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.creative") & (player.hasPermission("gm.survival") & (player.hasPermission("gm.toggle")))) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
		        				player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.survival") & (player.hasPermission("gm.toggle"))) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles between survival and creative");
		        				player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
		        	}
		        	else if (player.hasPermission("gm.creative") & (player.hasPermission("gm.toggle"))) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
		        				player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.creative") & (player.hasPermission("gm.survival"))) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
		        				player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.toggle")) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
		        	}
		        	else if (player.hasPermission("gm.creative")) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.survival")) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
		        	}
		        	else if (player.hasPermission("gm.toggle.others") & (player.hasPermission("gm.survival.others") & (player.hasPermission("gm.creative.others")))) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
		        				player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
		        				player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");

		        	}
		        	else if (player.hasPermission("gm.toggle.others") & (player.hasPermission("gm.creative.others"))) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
		        				player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.toggle.others") & (player.hasPermission("gm.survival.others"))){
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
		        				player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
		        	}
		        	else if (player.hasPermission("gm.survival.others")) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
		        	}
		        	else if (player.hasPermission("gm.creative.others")) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
		        	}
		        	else if (player.hasPermission("gm.toggle.others")) {
		        				player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
		        				player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
		        	}	
		        	else {
	        					// A player holding none of the six nodes sees only the help entry
	        					// between the header and the footer.
	        					player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
	        		}
	        		player.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
	        		// Every help request returns true here, whatever words follow it, so gm help
	        		// extra also prints the page.
	        		return true;
		        		}
	        	
	        	else {
	        		
	        		// With two words, the second is the target's name, compared without regard to
	        		// case, and the first picks the mode. The first online player whose name
	        		// matches is the one changed.
	        		if (args.length == 2) {	
	        			for (int i = 0; i < server.getOnlinePlayers().length; i++){
	        				if (args[1].equalsIgnoreCase(server.getOnlinePlayers()[i].getName())) {
	        					Player Target = server.getOnlinePlayers()[i];
			        			// The permission is part of this test, so a caller without
			        			// gm.survival.others falls through to the c test and then to the
			        			// next online player, and the command ends with return false.
			        			if (args[0].equalsIgnoreCase("s") && player.hasPermission("gm.survival.others")) {
	        						this.logger.info(player.getDisplayName() + " used /gm s " + Target.getName());
					        		// A target already in survival is left as it is, and only the
					        		// caller is told.
					        		if (Target.getGameMode() == GameMode.SURVIVAL) {
					        			player.sendMessage(ChatColor.GOLD + "Hey buddy, " + Target.getName() + " is already in survival!");
					        			return true;
					        		}
					        		else if (Target.getGameMode() != GameMode.SURVIVAL) {
					        			// Any mode but survival is switched to survival here.
					        			Target.setGameMode(GameMode.SURVIVAL);
					        			player.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Survival!");
		        						Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to survival");
					        			return true;

					        		}
					        		else {
					        			player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
		        					}
	        					}
			        			else if (args[0].equalsIgnoreCase("c") & player.hasPermission("gm.creative.others")) {
			        				this.logger.info(player.getDisplayName() + " used /gm c " + Target.getName());
					        		// A target already in creative is left as it is, and only the
					        		// caller is told.
					        		if (Target.getGameMode() == GameMode.CREATIVE) {
					        			player.sendMessage(ChatColor.GOLD + "Hey buddy, " + Target.getName() + " is already in creative!");
					        			return true;
					        		}
					        		else if (Target.getGameMode() != GameMode.CREATIVE) {
					        			// Any mode but creative is switched to creative here.
					        			Target.setGameMode(GameMode.CREATIVE);
					        			player.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Creative!");
		        						Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to creative");
					        			return true;

					        		}
					        		else {
					        			player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
		        				}
				        	}
        			}
        		}  
	        			// Reached when no online player has the second word's name, when the first
	        			// word is neither s nor c, or when the caller lacks the matching .others
	        			// node. No message goes to the caller before false is returned.
	        			return false;
	        		}
	        		
	        		else if (args[0].equalsIgnoreCase("s")) {

	        			// This is reached by one word or by three or more words, since exactly two
	        			// go to the target branch above. Example: gm s a b changes the caller's
	        			// own mode, and the extra words are ignored.
	        			if (player.hasPermission("gm.survival")){
		        			this.logger.info(player.getDisplayName() + " used /gm s");
	                		// A caller already in survival gets a notice and no change; a caller
	                		// in any other mode is switched, and both cases log first.
	                		if (player.getGameMode() == GameMode.SURVIVAL) {
	                			player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in survival!");
	                			return true;
	                		}
	                		else{
	                			player.setGameMode(GameMode.SURVIVAL);
	                			player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Survival!");
	                			return true;
	                		}
	        		}
	        			else {
		        			// Unlike the target forms, the self form tells the caller about the
		        			// missing node and returns true, so no usage text follows.
		        			player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
		        			return true;
	        			}
	        		}
	        		
	        		else if (args[0].equalsIgnoreCase("c")) {
	        			// The same rules as for s apply, with gm.creative and creative mode.
	        			if (player.hasPermission("gm.creative")){
		        			this.logger.info(player.getDisplayName() + " used /gm c");
		        			// A caller already in creative gets a notice and no change; a caller
		        			// in any other mode is switched to creative.
		        			if (player.getGameMode() == GameMode.CREATIVE) {
		        				player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in creative!");
		        				return true;
		        			}
		        			else{
		        				player.setGameMode(GameMode.CREATIVE);
		                		player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Creative!");
		                		return true;
		        			}
		        }
	        			else {
		        			player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
		        			return true;
	                		}
	        	}	
	        		}
	        	}
	    	

	        	}
	        	// Reached for labels other than gm and for input that matches no name or
	        	// subcommand, such as gm foo or gm x y z.
	        	return false;
	           
	        	
	        	
	        }    
	       
	        /**
	         * This is the "/gm" with no arguments action. It toggles the
	         * caller's own mode and prints no usage text. Without gm.toggle it does nothing and
	         * sends no reply.
	         */
	        public void toggle(Player player) {
                        // The check is made here rather than in onCommand, so the no-argument path
                        // returns true to Bukkit even when the permission is missing.
                        if (player.hasPermission("gm.toggle")){
	                // The log line comes before the mode is read, so a player in a mode other than
	                // creative or survival is logged but left unchanged, with no message.
	                this.logger.info(player.getDisplayName() + " used /gm");
                	// The else-if keeps a player who was just moved from creative to survival from
                	// being flipped back to creative in the same call.
                	if (player.getGameMode() == GameMode.CREATIVE) {
                		player.setGameMode(GameMode.SURVIVAL);
                		player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Survival!");
                        }
                	else if (player.getGameMode() == GameMode.SURVIVAL) {
                			player.setGameMode(GameMode.CREATIVE);
                			player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Creative!");

                	}
                }
	        }
	    }
