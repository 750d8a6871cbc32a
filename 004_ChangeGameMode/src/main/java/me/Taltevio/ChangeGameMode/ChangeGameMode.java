/*
 * Handles the /gm command, which switches players between survival and creative game mode, for
 * both the server console and in-game players. onCommand sorts the arguments into one of several
 * actions: a toggle of oneself, a toggle of a named online player, a set to survival (s) or
 * creative (c) for oneself or a named player, or a help listing. Targets are found by a
 * case-insensitive scan of the online players' names. Console senders pass no permission checks,
 * while player actions are gated by gm.* permission nodes, and a player's bare /gm is handed to
 * toggle. Changes are written to the shared logger field and reported to the sender and, when
 * someone else is changed, to the target.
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

/**
 * Bukkit creates the instance, calls onEnable when the plugin starts, routes commands registered
 * to this plugin into onCommand, and calls onDisable on shutdown.
 */
public class ChangeGameMode extends JavaPlugin {

	/**
	 * Looked up by the name Minecraft, so messages go to whatever handlers are attached to that
	 * shared JDK logger rather than to the plugin's own getLogger(); every method here logs
	 * through this one field.
	 */
	Logger logger = Logger.getLogger("Minecraft");

	public void onEnable(){
		// Name and version come from the plugin's description file, so the log line follows
		// whatever plugin.yml declares.
		PluginDescriptionFile pdffile = this.getDescription();
		logger.info(pdffile.getName() + " version " + pdffile.getVersion() + " has been enabled!");
		// The PermissionsEx check only changes which line is logged; every permission test below
		// goes through Player.hasPermission whichever plugin answers it.
		if (this.getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
			logger.info("PermissionsEx found, using PermissionsEx for Permissions Plugin");
		} else 
			logger.info("No Permissions plugins found, using op-only permissions");
	}
	public void onDisable() {
		// Mirrors the enable message so start and stop can be paired in the log.
		PluginDescriptionFile pdffile = this.getDescription();
		this.logger.info(pdffile.getName() + " version " + pdffile.getVersion() + " has been disabled!");
	}
	/**
	 * Returns true when a branch handled the input and false otherwise; Bukkit answers false by
	 * sending the command's usage text from plugin.yml, if one is defined. Input that reaches no
	 * branch, such as a console /gm with no arguments or a player naming someone who is not
	 * online, ends in that false.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Taken from the sender so the console and player paths scan the same online-player list.
		Server server = sender.getServer();
		// Any other label skips everything and returns false at the end.
		if (label.equalsIgnoreCase("gm")) {
			// Any sender that is not a player takes the console branch. Players are cast to Player
			// in the else branch below.
			if (!(sender instanceof Player)) {
				// CONSOLE COMMANDS
				// Set Gamemode of Target
				if (args.length == 2) {
					// Two arguments mean mode then name, e.g. /gm s Bob; each online player is
					// compared case-insensitively with args[1], so bob also matches Bob.
					for (int i = 0; i < server.getOnlinePlayers().length; i++) {
						if (args[1].equalsIgnoreCase(server.getOnlinePlayers()[i].getName())) {
							Player Target = server.getOnlinePlayers()[i];
							if (args[0].equalsIgnoreCase("s")) {
								// Logged before the mode check, so attempts that end in the
								// already-in-survival message, or that change nothing, are still
								// recorded.
								logger.info("CONSOLE used /gm s " + Target.getName());
								if (Target.getGameMode() == GameMode.SURVIVAL) {
									// An unchanged mode still counts as handled, so true
									// suppresses the usage text.
									sender.sendMessage(ChatColor.GOLD + "Hey buddy, " + Target.getName() + " is already in survival!"); return true; }
								else 
									if (Target.getGameMode() == GameMode.CREATIVE) {
										// Only a creative target is switched to survival; a target
										// in another mode such as adventure gets no change and no
										// message, and the scan moves on.
										Target.setGameMode(GameMode.SURVIVAL); sender.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Survival!"); Target.sendMessage(ChatColor.YELLOW + "CONSOLE changed your gamemode to survival"); return true; }
							}
							else if (args[0].equalsIgnoreCase("c")) {
								// Mirror of the s case: only a survival target becomes creative,
								// and a first argument that is neither s nor c does nothing here.
								logger.info("CONSOLE used /gm c " + Target.getName());
								if (Target.getGameMode() == GameMode.CREATIVE) {
									sender.sendMessage(ChatColor.GOLD + "Hey buddy, " + Target.getName() + " is already in creative!"); return true; }
								else 
									if (Target.getGameMode() == GameMode.SURVIVAL) {
										Target.setGameMode(GameMode.CREATIVE); sender.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Creative!"); Target.sendMessage(ChatColor.YELLOW + "CONSOLE changed your gamemode to creative"); return true; }
							}
						}
					}
				}
				// Console Usage (/gm help)
				else if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
					// The console always gets the full command list, since no permission filtering
					// applies on this path.
					logger.info("CONSOLE used /gm help");
					sender.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
					sender.sendMessage(ChatColor.RED + "Commands");
					sender.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
					sender.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
					sender.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
					sender.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
					sender.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
					sender.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
					sender.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
					sender.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
					return true;
				}
				// Toggle Gamemode of Target
				if (args.length > 0) {
					// Reached for any non-empty argument list not returned above, including a
					// two-argument line whose name matched no one. Only args[0] is compared, so
					// /gm s Bob arriving here would toggle a player named s; with no match, false
					// is returned.
					for (int i = 0; i < server.getOnlinePlayers().length; i++) {
						if (args[0].equalsIgnoreCase(server.getOnlinePlayers()[i].getName())) {
							Player Target = server.getOnlinePlayers()[i];
							logger.info("CONSOLE used /gm " + Target.getName());
							// The toggle flips only between survival and creative; a target in any
							// other mode is left as it is, but the match still returns true.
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
							return true;
						}
					} return false;
				}
			} else {
				if (args.length == 0) { 
					// A player with no arguments toggles themself; toggle checks gm.toggle on its
					// own and says nothing when it is missing, yet true is returned either way.
					Player player = (Player)sender; toggle(player); return true; }
				// Only Player senders reach this branch, so the cast cannot fail.
				Player player = (Player) sender;
				// Gamemode Toggle for Others
				if (args.length > 0) {
					// Toggling a named player is tried first for any argument count. When the
					// sender holds gm.toggle.others, a first argument equal to an online name, say
					// a player called help or s, is taken as a toggle target before the help, s
					// and c branches. Without the permission, or with no name match, control falls
					// through to those branches.
					if (args.length > 0 && player.hasPermission("gm.toggle.others")) {
						for (int i = 0; i < server.getOnlinePlayers().length; i++) { 
							if (args[0].equalsIgnoreCase(server.getOnlinePlayers()[i].getName())) {
								Player Target = server.getOnlinePlayers()[i];
								logger.info(player.getDisplayName() + " used /gm " + Target.getName());
								// As on the console path, a target in neither survival nor
								// creative is unchanged, gets no message, and true is still
								// returned.
								if (Target.getGameMode() == GameMode.SURVIVAL) {
									Target.setGameMode(GameMode.CREATIVE);
									player.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Creative!");
									// The target is told by the sender's plain name, while the log
									// line above uses the display name.
									Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to creative");
								} else if (Target.getGameMode() == GameMode.CREATIVE) {
									Target.setGameMode(GameMode.SURVIVAL);
									player.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Survival!");
									Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to survival");
								}	
								return true;
							}
						}
					}
				} else player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
				// Player Help Page (/gm help)
				if (args[0].equalsIgnoreCase("help")) {
					// Help is shown only when the first argument is help; the lines listed depend
					// on which gm.* nodes the player holds.
					logger.info(player.getDisplayName() + " used /gm help");
					player.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
					// Show Help Depending on Perms
					if (player.hasPermission("gm.creative") && (player.hasPermission("gm.creative.others")) && player.hasPermission("gm.toggle") && player.hasPermission("gm.toggle.others") & player.hasPermission("gm.survival") & player.hasPermission("gm.survival.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
						player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
						player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
						player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
						player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
						player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
					} else if (player.hasPermission("gm.creative") && (player.hasPermission("gm.creative.others")) && player.hasPermission("gm.toggle") && player.hasPermission("gm.toggle.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
						player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
						player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
						player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
					} else if (player.hasPermission("gm.survival") && (player.hasPermission("gm.survival.others")) && player.hasPermission("gm.toggle") && player.hasPermission("gm.toggle.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
						player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
						player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
						player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
					} else if (player.hasPermission("gm.survival") && (player.hasPermission("gm.survival.others")) && player.hasPermission("gm.creative") && player.hasPermission("gm.creative.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
						player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
						player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
						player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
					} else if (player.hasPermission("gm.toggle") & player.hasPermission("gm.toggle.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
						player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
					} else if (player.hasPermission("gm.survival") & player.hasPermission("gm.survival.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your game mode to survival");
						player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
					} else if (player.hasPermission("gm.creative") && player.hasPermission("gm.creative.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your game mode to creative");
						player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
					} else if (player.hasPermission("gm.creative") & player.hasPermission("gm.survival") & player.hasPermission("gm.toggle")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
						player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
					} else if (player.hasPermission("gm.survival") & player.hasPermission("gm.toggle")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles between survival and creative");
						player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
					} else if (player.hasPermission("gm.creative") & player.hasPermission("gm.toggle")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
						player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
					} else if (player.hasPermission("gm.creative") & player.hasPermission("gm.survival")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
						player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
					} else if (player.hasPermission("gm.toggle")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles your gamemode");
					} else if (player.hasPermission("gm.creative")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm c" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to creative");
					} else if (player.hasPermission("gm.survival")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm s" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes your gamemode to survival");
					} else if (player.hasPermission("gm.toggle.others") & player.hasPermission("gm.survival.others") & player.hasPermission("gm.creative.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
						player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
						player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
					} else if (player.hasPermission("gm.toggle.others") & player.hasPermission("gm.creative.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
						player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
					}else if (player.hasPermission("gm.toggle.others") & player.hasPermission("gm.survival.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
						player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
					} else if (player.hasPermission("gm.survival.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm s <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to survival");
					} else if (player.hasPermission("gm.creative.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm c <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "changes <target>'s gamemode to creative");
					} else if (player.hasPermission("gm.toggle.others")) {
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
						player.sendMessage(ChatColor.RED + "	/gm <target>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "toggles <target>'s gamemode");
					} else 
						player.sendMessage(ChatColor.RED + "	/gm help" + ChatColor.GRAY + " - " + ChatColor.WHITE + "displays the changegamemode help page");
					// The closing banner follows whichever block ran, including the fallback that
					// lists only /gm help for a player holding none of the tested nodes.
					player.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
					return true;
				} else {
					// Set Gamemode of Target (Depending on Perms)
					if (args.length == 2) {
						// Two arguments again mean mode then name; unlike the console path, any
						// target not already in the requested mode is moved, so an adventure
						// player also becomes survival or creative.
						for (int i = 0; i < server.getOnlinePlayers().length; i++) { 
							if (args[1].equalsIgnoreCase(server.getOnlinePlayers()[i].getName())) {
								Player Target = server.getOnlinePlayers()[i];
								// The permission is part of the branch test, so a sender lacking
								// gm.survival.others gets no message, and after the scan false is
								// returned.
								if (args[0].equalsIgnoreCase("s") && player.hasPermission("gm.survival.others")) {
									if (player.hasPermission("gm.survival.others")) {
										// Logging happens before the already-in-survival check, so
										// no-op requests are recorded too.
										logger.info(player.getDisplayName() + " used /gm s " + Target.getName());
										if (Target.getGameMode() == GameMode.SURVIVAL) {
											player.sendMessage(ChatColor.GOLD + "Hey buddy, " + Target.getName() + " is already in survival!"); return true; }
										else if (Target.getGameMode() != GameMode.SURVIVAL) {
											Target.setGameMode(GameMode.SURVIVAL); player.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Survival!"); Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to survival"); return true; }
										else 
											player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!"); }
								} else if (args[0].equalsIgnoreCase("c") && player.hasPermission("gm.creative.others")) {
									// c needs gm.creative.others in the same way. After the scan,
									// which covers no name match, a missing permission, or a mode
									// letter that is neither s nor c, the method returns false.
									logger.info(player.getDisplayName() + " used /gm c " + Target.getName());
									if (Target.getGameMode() == GameMode.CREATIVE) {
										player.sendMessage(ChatColor.GOLD + "Hey buddy, " + Target.getName() + " is already in creative!"); return true; }
									else 
										if (Target.getGameMode() != GameMode.CREATIVE) {
											Target.setGameMode(GameMode.CREATIVE); player.sendMessage(ChatColor.YELLOW + Target.getName() + "'s gamemode has been changed to Creative!"); Target.sendMessage(ChatColor.YELLOW + player.getName() + " changed your gamemode to creative"); return true; }
										else 
											player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!"); } } } return false; }
					// Set Own Gamemode
					else if (args[0].equalsIgnoreCase("s")) {
						// Changing one's own mode needs gm.survival here, or gm.creative below. A
						// refusal sends a message and still returns true, so no usage text
						// follows.
						if (player.hasPermission("gm.survival")) {
							logger.info(player.getDisplayName() + " used /gm s");
							if (player.getGameMode() == GameMode.SURVIVAL) {
								player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in survival!"); return true; }
							// No else is needed: the already-survival case returned just above, so
							// any other mode, adventure included, is set to survival.
							player.setGameMode(GameMode.SURVIVAL);
							player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Survival!");
							return true;
						} else player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!"); return true;

					} else if (args[0].equalsIgnoreCase("c")) {
						// Mirror of the s branch: any mode other than creative is switched to
						// creative.
						if (player.hasPermission("gm.creative")) {
							logger.info(player.getDisplayName() + " used /gm c");
							if (player.getGameMode() == GameMode.CREATIVE) {
								player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in creative!"); return true; }
							else {
								player.setGameMode(GameMode.CREATIVE);
								player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Creative!"); return true; }
						}  else player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!"); return true; }
				}
			}
		} return false;
	}public void toggle(Player player) {

		// Flips the given player between creative and survival when they hold gm.toggle; a player
		// in any other mode, or without the permission, is left unchanged and gets no message.
		// onCommand calls it for a player's bare /gm.
		if (player.hasPermission("gm.toggle")) {
			logger.info(player.getDisplayName() + " used /gm");
			// Creative is tested first, so a creative player becomes survival and only a survival
			// player reaches the next test and becomes creative.
			if (player.getGameMode() == GameMode.CREATIVE) {
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Survival!");
			} else 
				if (player.getGameMode() == GameMode.SURVIVAL) {
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage(ChatColor.YELLOW + player.getName() + ", you are now in Creative!"); }
		}
	}
}
