/*
 * Lets players switch game mode by clicking signs, and reacts to world changes and joins. Left and
 * right clicks on standing or wall signs are checked against a colour-coded GameMode header on the
 * first line. A left click on such a sign is cancelled for players without the break permission or
 * op. A right click reads the second line to pick creative, survival or toggle, and applies it
 * only with a matching use permission or op. World changes are passed to Files, and joins read the
 * shared Variables.update flag.
 */
package me.Taltevio.ChangeGameMode.Listeners;

import me.Taltevio.ChangeGameMode.Config;
import me.Taltevio.ChangeGameMode.Files;
import me.Taltevio.ChangeGameMode.Functions;
import me.Taltevio.ChangeGameMode.Variables;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener{

	public PlayerListener(){
	}

	@EventHandler (priority = EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent event){
		//left click
		if(event.getAction().equals(Action.LEFT_CLICK_BLOCK)){
			// Only standing and wall signs are checked; clicks on any other block fall through
			// with no effect.
			if(event.getClickedBlock().getType().equals(Material.SIGN_POST) || event.getClickedBlock().getType().equals(Material.WALL_SIGN)){
				Sign sign = (Sign) event.getClickedBlock().getState();
				// The header must contain the green and black colour codes around the word. Case
				// is ignored, so "GAMEMODE" with the same codes also matches, but a plain
				// "[GameMode]" does not.
				if(sign.getLine(0).equalsIgnoreCase("[" + ChatColor.GREEN + "GameMode" + ChatColor.BLACK + "]")){
					// Players with the break permission or op hit the empty branch, so their click
					// is left untouched.
					if(event.getPlayer().hasPermission("gm.sign.break") || event.getPlayer().isOp()){

					}else{
						event.getPlayer().sendMessage(ChatColor.RED + "Sorry, you do not have permission to break " + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "GameMode" + ChatColor.DARK_GRAY + "]" + ChatColor.RED + " signs.");
						// Cancelling applies only to non-permitted players, after they have been
						// told why.
						event.setCancelled(true);
					}

				}
			}
		}

		//right click
		if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			if(event.getClickedBlock().getType().equals(Material.SIGN_POST) || event.getClickedBlock().getType().equals(Material.WALL_SIGN))
			{
				Sign sign = (Sign) event.getClickedBlock().getState();
				// The same header test as the left-click path, so both paths treat exactly the
				// same signs as game mode signs.
				if(sign.getLine(0).equalsIgnoreCase("[" + ChatColor.GREEN + "GameMode" + ChatColor.BLACK + "]")){
					if(sign.getLine(1).equalsIgnoreCase("Creative")){
						// The general gm.sign.use permission covers every sign type, while each
						// type also has its own narrower permission. A player with neither gets no
						// message and no change.
						if(event.getPlayer().hasPermission("gm.sign.use") || event.getPlayer().hasPermission("gm.sign.use.creative") || event.getPlayer().isOp()){
							GameMode gm = event.getPlayer().getGameMode();
							// Any mode but creative switches to creative.
							if(gm != GameMode.CREATIVE){
								event.getPlayer().setGameMode(GameMode.CREATIVE);
								event.getPlayer().sendMessage(ChatColor.YELLOW + event.getPlayer().getName() + ", you are now in creative.");
								// The logged Y is one above the sign block. For example, a sign at
								// Y 64 is logged as Y 65.
								int y = event.getClickedBlock().getLocation().getBlockY(); y++;
								System.out.println(event.getPlayer().getName() + " used A [Gamemode] Creative sign at X: " + event.getClickedBlock().getLocation().getBlockX() + " Y: " + y + " Z: " + event.getClickedBlock().getLocation().getBlockZ()+ " and was changed to creative mode.");
							}else{
								event.getPlayer().sendMessage(ChatColor.GOLD + "Hey buddy, you are already in creative.");
								int y = event.getClickedBlock().getLocation().getBlockY(); y++;
								System.out.println(event.getPlayer().getName() + " tried to use [Gamemode] Creative sign at X: " + event.getClickedBlock().getLocation().getBlockX() + " Y: " + y + " Z: " + event.getClickedBlock().getLocation().getBlockZ()+ " but was already in creative mode.");
							}
						}
					}else if(sign.getLine(1).equalsIgnoreCase("Survival")){
						// Mirrors the creative branch: a player already in survival gets a notice,
						// and any other mode is switched to survival.
						if(event.getPlayer().hasPermission("gm.sign.use") || event.getPlayer().hasPermission("gm.sign.use.survival") || event.getPlayer().isOp()){
							GameMode gm = event.getPlayer().getGameMode();
							if(gm != GameMode.SURVIVAL){
								event.getPlayer().setGameMode(GameMode.SURVIVAL);
								event.getPlayer().sendMessage(ChatColor.YELLOW + event.getPlayer().getName() + ", you are now in survival.");
								int y = event.getClickedBlock().getLocation().getBlockY(); y ++;
								System.out.println(event.getPlayer().getName() + " used [Gamemode] Survival sign at X: " + event.getClickedBlock().getLocation().getBlockX() + " Y: " + y + " Z: " + event.getClickedBlock().getLocation().getBlockZ()+ " and was changed to survival mode.");
							}else{
								event.getPlayer().sendMessage(ChatColor.GOLD + "Hey buddy, you are already in survival.");
								int y = event.getClickedBlock().getLocation().getBlockY(); y ++;
								System.out.println(event.getPlayer().getName() + " tried to use [Gamemode] Survival sign at X: " + event.getClickedBlock().getLocation().getBlockX() + " Y: " + y + " Z: " + event.getClickedBlock().getLocation().getBlockZ()+ " but was already in survival mode.");
							}
						}
					}else if(sign.getLine(1).equalsIgnoreCase("Toggle") || sign.getLine(1).equalsIgnoreCase("")){
						if(event.getPlayer().hasPermission("gm.sign.use") || event.getPlayer().hasPermission("gm.sign.use.toggle") || event.getPlayer().isOp()){
							GameMode gm = event.getPlayer().getGameMode();
							// gm holds the mode from before the change, so at most one of these
							// two branches runs per click. A player in any mode other than
							// creative or survival is left unchanged, with no message.
							if(gm == GameMode.CREATIVE){
								event.getPlayer().setGameMode(GameMode.SURVIVAL);
								event.getPlayer().sendMessage(ChatColor.YELLOW + event.getPlayer().getName() + ", you are now in survival.");
								int y = event.getClickedBlock().getLocation().getBlockY(); y ++;
								System.out.println(event.getPlayer().getName() + " used [Gamemode] Toggle sign at X: " + event.getClickedBlock().getLocation().getBlockX() + " Y: " + y + " Z: " + event.getClickedBlock().getLocation().getBlockZ()+ " and was changed to survival mode.");
							}
							if(gm == GameMode.SURVIVAL){
								event.getPlayer().setGameMode(GameMode.CREATIVE);
								event.getPlayer().sendMessage(ChatColor.YELLOW + event.getPlayer().getName() + ", you are now in creative.");
								int y = event.getClickedBlock().getLocation().getBlockY(); y++;
								System.out.println(event.getPlayer().getName() + " used [Gamemode] Toggle sign at X: " + event.getClickedBlock().getLocation().getBlockX() + " Y: " + y + " Z: " + event.getClickedBlock().getLocation().getBlockZ()+ " and was changed to creative mode.");
							}
						}
					}
					// A header sign whose second line matches none of the three types ends here,
					// silently.
					return;
				}
			return;
			}
		}
		return;
	}

	// A player who changes world gets the mode stored for the new world, else its default, else
	// survival.
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChangedWorld(PlayerChangedWorldEvent event){
		// For this event the player's current world is the one just entered, so its name is what
		// Files receives.
		Files.setGameMode(event.getPlayer(), event.getPlayer().getWorld().getName());
	}

	// Players who join after CheckUpdate found a new version are told as those online were.
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event){
		// Both the update flag and the gm.update permission are needed, so players without the
		// permission are never told.
		if(Variables.update && event.getPlayer().hasPermission("gm.update")){
			Functions.SendMessage(event.getPlayer(), Config.newPluginVersion);
		}
	}

	// Game mode changes need no handling here.
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerGameMode(PlayerGameModeChangeEvent event){
	}

}
