/*
 * Lets players and the console switch players between survival and creative mode with the gm
 * command, and logs each use. onEnable and onDisable only log the plugin's state and which
 * permissions plugin is present. onCommand splits on the sender type. Non-player senders act on
 * any named player with no permission test. Players are gated by gm.* nodes, each with a self
 * variant and a .others variant, and a bare /gm is handed to toggle. Any path that does not return
 * true ends in return false, which makes Bukkit show the usage text.
 */
package me.Taltevio.ChangeGameMode;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit calls onEnable, onDisable and onCommand on this class; apart from the logger it keeps no
 * state between calls.
 */
public class ChangeGameMode extends JavaPlugin {
	
	/**
	 * Every method logs through this one java.util.logging logger, looked up by the name Minecraft
	 * rather than taken from the plugin's own getLogger().
	 */
	Logger logger = Logger.getLogger("Minecraft");
	
    /**
     * Runs when Bukkit enables the plugin; the name and version come from plugin.yml through
     * getDescription.
     */
    public void onEnable(){
        PluginDescriptionFile pdffile = this.getDescription();
        logger.info(pdffile.getName() + " version " + pdffile.getVersion() + " has been enabled!" );
        
        // The tests run in this order and the first enabled plugin wins, so a server with both
        // PermissionsEx and GroupManager logs only PermissionsEx. Only the logged text depends on
        // the result. Every later test calls Player.hasPermission whatever is found here.
        if (getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
        	logger.info("PermissionsEx found, using PermissionsEx for Permissions Plugin");
        }
        else if (getServer().getPluginManager().isPluginEnabled("PermissionsBukkit")) {
			logger.info("PermissionsBukkit found, using PermissionsBukkit for Permissions Plugin");
		}
        else if (getServer().getPluginManager().isPluginEnabled("bPermissions")) {
        	logger.info("bPermissions found, using bPermissions for Permissions Plugin");
        }
        else if (getServer().getPluginManager().isPluginEnabled("GroupManager")) {
        	logger.info("GroupManager found, using GroupManager for Permissions Plugin");
        }
        else {
        	logger.info("No Permissions plugins found, using op-only permissions");
        }
        
    }
    
    /**
     * Logs the same name and version as onEnable; there is nothing to release.
     */
    public void onDisable(){
        PluginDescriptionFile pdffile = this.getDescription();
        logger.info(pdffile.getName() + " version " + pdffile.getVersion() + " has been disabled!" );
    }
    
    /**
     * Returns true when the command was handled and false to have Bukkit print the usage. Console
     * paths: two arguments (s or c, then a name) or one (help, or a name to toggle). Player paths:
     * no argument toggles the sender; one word that is not a keyword toggles another player; help
     * as the first word lists allowed commands; two arguments starting with s or c set another
     * player's mode; any other count starting with s or c sets the sender's own mode.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        // The typed label is compared without regard to case; any other label skips everything and
        // returns false.
        if(label.equalsIgnoreCase("gm")){
        	// Every non-player sender takes this branch, and none of its steps tests a permission.
        	// Its messages name CONSOLE as the one who made the change.
        	if (!(sender instanceof Player)) {
        		// Mode letter first, name second, as in /gm s ste.
        		if (args.length == 2) {
        			String partialname = args[1];	//Finds the player
        			// Bukkit.getPlayer finds an online player by full name or by its start, and
        			// gives null when none matches. The lookup runs before the letter is checked,
        			// so a first word other than s or c skips both branches and ends in return
        			// false.
        			Player Target = Bukkit.getPlayer(partialname);
        			if (args[0].equalsIgnoreCase("s")){		//Sets target player's gamemode to Survival
        				if (Target != null) {
    	    				logger.info("CONSOLE used /gm s " + partialname);
    	    				// Only survival and creative are handled. A target in any other mode
    	    				// matches neither branch and drops to return false, after the use was
    	    				// already logged.
    	    				if (Target.getGameMode() == GameMode.SURVIVAL) {
    	    					sender.sendMessage(ChatColor.GOLD + "Hey buddy, " +Target.getName() + " is already in survival!");
    	    					return true;
    	    				}
    	    				else if (Target.getGameMode() == GameMode.CREATIVE) {
    	    					Target.setGameMode(GameMode.SURVIVAL);
    	    					sender.sendMessage(ChatColor.YELLOW + Target.getName()+ "'s gamemode has been changed to Survival!");
    	    					// Both sides get a line: the sender is told the target's full
    	    					// name, and the target is told CONSOLE made the change.
    	    					Target.sendMessage(ChatColor.YELLOW + "CONSOLE changed your gamemode to survival");
    	    					return true;
    	    				}
    	    			}
        				else {
    	    				 // This only goes to the log, not to the sender. The method then
    	    				 // returns false, so the sender still sees the usage text.
    	    				 logger.info(sender.getName() + " tried to use /gm s " 
    								+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
    	    			} 
        			}
        			else if (args[0].equalsIgnoreCase("c")){//Sets target player's gamemode to Creative
        				// Same steps as the s branch with the two modes swapped.
        				if (Target != null) {
            				logger.info("CONSOLE used /gm c " + partialname);
            				if (Target.getGameMode() == GameMode.CREATIVE) {
    	    					sender.sendMessage(ChatColor.GOLD + "Hey buddy, " +Target.getName() + " is already in creative!");
    	    					return true;
    	    				}
    	    				else if (Target.getGameMode() == GameMode.SURVIVAL) {
    	    					Target.setGameMode(GameMode.CREATIVE);
    	    					sender.sendMessage(ChatColor.YELLOW + Target.getName()+ "'s gamemode has been changed to Creative!");
    	    					Target.sendMessage(ChatColor.YELLOW + "CONSOLE changed your gamemode to creative");
    	    					return true;
    	    				}
            			}
        				else {
    	    				 logger.info(sender.getName() + " tried to use /gm c " 
    								+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
    	    			} 
        			}
        		}
        		else if (args.length == 1) {
        			// Only the exact word, in any case, counts as help; a longer word such as
        			// helper goes on to the player lookup.
        			if (args[0].equalsIgnoreCase("help")) {
        				logger.info("CONSOLE used /gm help");
						// The console list leaves out the bare /gm, /gm s and /gm c lines, because
						// those act on the sender's own mode and need a Player.
						sender.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
						sender.sendMessage(ChatColor.RED + "Commands");
						sender.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
						sender.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
						sender.sendMessage(ChatColor.RED + "\t/gm s <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to survival");
						sender.sendMessage(ChatColor.RED + "\t/gm c <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to creative");
						sender.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
						return true;
					}
        			// Any single word but help is read as a name here. So /gm s from the console
        			// looks up a player whose name starts with s rather than changing a mode.
        			String partialname = args[0];
        			Player Target = Bukkit.getPlayer(partialname);
        			if (Target != null) {
        				logger.info("CONSOLE used /gm " + partialname);
        				// Survival becomes creative and creative becomes survival; any other mode
        				// is left as it is.
        				if (Target.getGameMode() == GameMode.SURVIVAL) {
        	            	Target.setGameMode(GameMode.CREATIVE);
        	            	sender.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Creative!");
        	            	Target.sendMessage(ChatColor.YELLOW + "CONSOLE changed your gamemode to creative");
        	            } 
        	            else if (Target.getGameMode() == GameMode.CREATIVE) {
        	            	Target.setGameMode(GameMode.SURVIVAL);
        	            	sender.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Survival!");
        	            	Target.sendMessage(ChatColor.YELLOW + "CONSOLE changed your gamemode to survival");
        	            }
        	        	// Returns true once a target was found, even when its mode was neither of
        	        	// the two and nothing changed.
        	        	return true;
        	        }
        			else {
        				logger.info(sender.getName() + " tried to use /gm " 
        						+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
        			}
        		}
        	}
        	else {
        		// A bare /gm from a player toggles the sender's own mode. toggle does the
        		// permission check and the logging.
        		if (args.length == 0) {
        			// /gm will toggle the gamemode for the executor of the command
        			Player player = (Player) sender;
        			
        			toggle(player);
        			return true;
        		}
        		else {
        			// Here args has at least one element, so each args[0] below exists.
        			Player player = (Player) sender;
        			// /gm <player> Toggles the gamemode of <player>, for a word that is no subcommand
        			if (args.length == 1 && !args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("s") && !args[0].equalsIgnoreCase("c")) {
        				String partialname = args[0];
        				Player Target = Bukkit.getPlayer(partialname);
        				if (Target != null) {
        					// The player is looked up before the permission is tested. So a player
        					// without gm.toggle.others who types a name that matches nobody gets
        					// the not-found message, not the denial.
        					if (player.hasPermission("gm.toggle.others")) {
        						logger.info(player.getDisplayName() + " used /gm " 
        								+ partialname);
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
        					}
        					else {
        						// The log names the matched player's full name, not the partial
        						// name that was typed.
        						logger.info(player.getDisplayName() + " tried to use used /gm " 
        								+ Target.getName() + " but did not have access");
        						player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
        					}
        					// Returns true whether the toggle ran or was denied; only the
        					// not-found path below goes on.
        					return true;
        				}
        				else {
        					// After this message the method keeps going. args[0] is not help, the
        					// length is 1 rather than 2, and the word is neither s nor c, so no
        					// later branch matches. The method returns false and the usage text
        					// follows.
        					logger.info(sender.getName() + " tried to use /gm " 
        							+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
        					sender.sendMessage("You tried to use /gm " 
        							+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
        				}
        			}
        			// Only args[0] is tested, for any argument count. /gm help foo therefore lands
        			// here too, since the branch above takes a single word only.
        			if (args[0].equalsIgnoreCase("help")) {
    					logger.info(player.getDisplayName() + " used /gm help");
						player.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
						// The first permission set that matches picks the block, roughly from
						// broadest to narrowest, and only that block is printed. & and && give the
						// same result here; & just evaluates both sides. Example: a player with
						// only gm.toggle and gm.creative.others fails every earlier test and stops
						// at the plain gm.toggle test. They see /gm help and /gm but not /gm c
						// <target>.
						if (player.hasPermission("gm.creative") && player.hasPermission("gm.creative.others")
                                && player.hasPermission("gm.toggle") && player.hasPermission("gm.toggle.others")
                                & (player.hasPermission("gm.survival") & player.hasPermission("gm.survival.others"))) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles your gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm s" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm s <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm c" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to creative");
                            player.sendMessage(ChatColor.RED + "\t/gm c <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to creative");
                        }
                        else if (player.hasPermission("gm.creative") && player.hasPermission("gm.creative.others")
                                && player.hasPermission("gm.toggle") && player.hasPermission("gm.toggle.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles your gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm c" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to creative");
                            player.sendMessage(ChatColor.RED + "\t/gm c <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to creative");
                        }
                        else if (player.hasPermission("gm.survival") && player.hasPermission("gm.survival.others")
                                && player.hasPermission("gm.toggle") && player.hasPermission("gm.toggle.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles your gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm s" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm s <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to survival");
                        }
                        else if (player.hasPermission("gm.survival") && player.hasPermission("gm.survival.others")
                                && player.hasPermission("gm.creative") && player.hasPermission("gm.creative.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm s" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm s <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm c" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to creative");
                            player.sendMessage(ChatColor.RED + "\t/gm c <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to creative");
                        }
                        else if (player.hasPermission("gm.toggle") & player.hasPermission("gm.toggle.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles your gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
                        }
                        else if (player.hasPermission("gm.survival") & player.hasPermission("gm.survival.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm s" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your game mode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm s <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to survival");
                        }
                        else if (player.hasPermission("gm.creative") && player.hasPermission("gm.creative.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm c" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your game mode to creative");
                            player.sendMessage(ChatColor.RED + "\t/gm c <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to creative");
                        }
                        else if (player.hasPermission("gm.creative") & (player.hasPermission("gm.survival") & player.hasPermission("gm.toggle"))) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm s" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm c" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to creative");
                        }
                        else if (player.hasPermission("gm.survival") & player.hasPermission("gm.toggle")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles between survival and creative");
                            player.sendMessage(ChatColor.RED + "\t/gm s" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to survival");
                        }
                        else if (player.hasPermission("gm.creative") & player.hasPermission("gm.toggle")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles your gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm c" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to creative");
                        }
                        else if (player.hasPermission("gm.creative") & player.hasPermission("gm.survival")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm s" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm c" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to creative");
                        }
                        else if (player.hasPermission("gm.toggle")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles your gamemode");
                        }
                        else if (player.hasPermission("gm.creative")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm c" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to creative");
                        }
                        else if (player.hasPermission("gm.survival")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm s" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes your gamemode to survival");
                        }
                        else if (player.hasPermission("gm.toggle.others") & (player.hasPermission("gm.survival.others") & player.hasPermission("gm.creative.others"))) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm s <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to survival");
                            player.sendMessage(ChatColor.RED + "\t/gm c <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to creative");
                        }
                        else if (player.hasPermission("gm.toggle.others") & player.hasPermission("gm.creative.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm c <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to creative");
                        }
                        else if (player.hasPermission("gm.toggle.others") & player.hasPermission("gm.survival.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
                            player.sendMessage(ChatColor.RED + "\t/gm s <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to survival");
                        }
                        else if (player.hasPermission("gm.survival.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm s <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to survival");
                        }
                        else if (player.hasPermission("gm.creative.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm c <target>" + ChatColor.GRAY + " - " +ChatColor.WHITE + "changes <target>'s gamemode to creative");
                        }
                        else if (player.hasPermission("gm.toggle.others")) {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                            player.sendMessage(ChatColor.RED + "\t/gm <target>"+ ChatColor.GRAY + " - " +ChatColor.WHITE + "toggles <target>'s gamemode");
                        }
                        else {
                            player.sendMessage(ChatColor.RED + "\t/gm help" + ChatColor.GRAY + " - " +ChatColor.WHITE + "displays the changegamemode help page");
                        }
                        // The closing banner and return true are reached whichever block was
                        // printed.
                        player.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
                        return true;
        			}
        			else if (args.length == 2){
        				String partialname = args[1];
        				// Looked up before the permission test so that the denial log can name the
        				// matched player.
        				Player Target = Bukkit.getPlayer(partialname);
        				if (args[0].equalsIgnoreCase("s")){
        					// The permission is tested before the null check. A player without
        					// gm.survival.others is told they lack access even for a name that
        					// matches nobody.
        					if (player.hasPermission("gm.survival.others")) {
        						if (Target != null) {
    	    						logger.info(player.getDisplayName() + " used /gm s " 
    	    								+ partialname);
    	    						// A target in a mode other than survival or creative matches
    	    						// neither branch, and the method returns false after the log
    	    						// line.
    	    						if (Target.getGameMode() == GameMode.SURVIVAL) {
    	    							player.sendMessage(ChatColor.GOLD + "Hey buddy, " +Target.getName() + " is already in survival!");
    	    							return true;
    	    						}
    	    						else if (Target.getGameMode() == GameMode.CREATIVE) {
    	    							Target.setGameMode(GameMode.SURVIVAL);
    	    							player.sendMessage(ChatColor.YELLOW + Target.getName()+ "'s gamemode has been changed to Survival!");
    	    							Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to survival");
    	    							return true;
    	    						}
    	    					}
        						else {
    	    						 // The not-found case both logs and messages the sender. It
    	    						 // then falls out to return false, so the usage text follows.
    	    						 logger.info(sender.getName() + " tried to use /gm s " 
    	    								+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
    	    						 sender.sendMessage("You tried to use /gm s " 
         	        							+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
    	    					}
        					}
        					else {
        						// Names the matched player when one was found, otherwise the typed
        						// partial name.
        						logger.info(player.getDisplayName() + " tried to use used /gm s " 
        								+ (Target != null ? Target.getName() : partialname) + " but did not have access");
        						// A denial here does not return, so the method ends in return
        						// false and the usage text follows the denial message.
        						player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
        					}
        				}
        				else if (args[0].equalsIgnoreCase("c")){
        					// Same order of checks as the s branch, using gm.creative.others and
        					// the modes swapped.
        					if (player.hasPermission("gm.creative.others")) {
        						if (Target != null) {
    	    						logger.info(player.getDisplayName() + " used /gm c " 
    	    								+ partialname);
    	    						if (Target.getGameMode() == GameMode.CREATIVE) {
    	    							player.sendMessage(ChatColor.GOLD + "Hey buddy, " +Target.getName() + " is already in creative!");
    	    							return true;
    	    						}
    	    						else if (Target.getGameMode() == GameMode.SURVIVAL) {
    	    							Target.setGameMode(GameMode.CREATIVE);
    	    							player.sendMessage(ChatColor.YELLOW + Target.getName()+ "'s gamemode has been changed to Creative!");
    	    							Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to creative");
    	    							return true;
    	    						}
    	    					}
        						else {
    	    						 logger.info(sender.getName() + " tried to use /gm c " 
    	    								+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
    	    						 sender.sendMessage("You tried to use /gm c " 
         	        							+ partialname + " but, the command failed to execute because it could not find the player, this is usally because you need to put in what the name starts with, so mer42 for gamer42 wouldn't work but g or gam would");
    	    					}
        					}
        					else {
        						logger.info(player.getDisplayName() + " tried to use used /gm c " 
        								+ (Target != null ? Target.getName() : partialname) + " but did not have access");
        						player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
        					}
        				}
        			}
        			else {
        				if (args[0].equalsIgnoreCase("s")) {
        					// Own-mode changes need gm.survival, not the .others node that the
        					// two-argument form tests.
        					if (player.hasPermission("gm.survival")) {
        						logger.info(player.getDisplayName() + " used /gm s");
	        					// Unlike the target branches, this sets survival from any mode
	        					// other than survival, not only from creative.
	        					if (player.getGameMode() == GameMode.SURVIVAL) {
	        						player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in survival!");
	        						return true;
	        					}
	        					else {
	        						player.setGameMode(GameMode.SURVIVAL);
	        						player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Survival!");
	        						return true;
	        					}
        					}
        					else {
        						// A denied own-mode request returns true, so no usage text
        						// follows. A denied target request instead falls through to return
        						// false.
        						logger.info(player.getDisplayName() + " tried to use used /gm s but did not have access");
        						player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
            					return true;
        					}
        				} else if (args[0].equalsIgnoreCase("c")) {
        					if (player.hasPermission("gm.creative")) {
        						logger.info(player.getDisplayName() + " used /gm c");
	        					// Same as the s branch: creative is set from any mode other than
	        					// creative.
	        					if (player.getGameMode() == GameMode.CREATIVE) {
	        						player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in creative!");
	        						return true;
	        					}
	        					else {
	        						player.setGameMode(GameMode.CREATIVE);
	        						player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Creative!");
	        						return true;
	        					}
        					}
        					else {
        						// Returns true like the survival denial, so only the access
        						// message is shown.
        						logger.info(player.getDisplayName() + " tried to use used /gm c but did not have access");
        						player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
            					return true;
        					}
        				}
        			}
        		}
        	}
        }
        // Every branch that doesn't return early ends here, such as a name that matches no player.
        // Bukkit then sends the usage text from plugin.yml to the sender.
        return false; 
    }
    
    /**
     * Called from onCommand for a bare /gm from a player, which returns true whatever happens
     * here. With gm.toggle, creative becomes survival and survival becomes creative. A player in
     * any other mode is still logged as having used /gm, but is left unchanged and gets no
     * message.
     */
    public void toggle(Player player) {
    	if (player.hasPermission("gm.toggle")) {
    		logger.info(player.getDisplayName() + " used /gm");
			// Creative is tested first. Since each branch sets a mode the other does not test, one
			// call flips the mode exactly once.
			if (player.getGameMode() == GameMode.CREATIVE) {
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.YELLOW + player.getName()+ ", you are now in Survival!");
			} else if (player.getGameMode() == GameMode.SURVIVAL) {
				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Creative!");
			}
		}
		else {
			// Without gm.toggle, only the log line and the access message happen; the mode stays
			// as it is.
			logger.info(player.getDisplayName() + " tried to use used /gm but did not have access");
			player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
		}
    }
}
