/*
 * Checks each newly written sign whose first line reads "[GameMode]", ignoring case. The sign is
 * kept only if its writer has the gm.sign.create permission or is an operator, and its second line
 * is Creative, Survival, Toggle or blank, also ignoring case. An accepted sign gets a colored
 * header and a console log. A rejected sign is broken, and the attempted second line is logged.
 */
package me.Taltevio.ChangeGameMode.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class BlockListener implements Listener {
	
	
	@EventHandler(priority=EventPriority.NORMAL)
    public void onSignChange(SignChangeEvent event){
        Block block = event.getBlock();
        // Events already cancelled by another listener are skipped, so their signs are neither
        // logged nor broken again.
        if (event.isCancelled()) {
            return;
        }

    	// Signs with any other first line pass through untouched.
    	if (event.getLine(0).equalsIgnoreCase("[GameMode]")) {
    		
    		//IF THEY HAVE NO PERMISSION, STOP THEM
    		if(event.getPlayer().hasPermission("gm.sign.create")||event.getPlayer().isOp()){
    		}else{
    			// Cancelling stops the sign text from being set before the block is dropped as an
    			// item.
    			event.setCancelled(true);
        		event.getPlayer().sendMessage(ChatColor.RED + "Sorry, you do not have permission to place " + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "GameMode" + ChatColor.DARK_GRAY + "]" + ChatColor.RED + " signs.");
        		
        		//BREAK THE BLOCK ON FAIL
        		block.breakNaturally();
        		
        		//ADD 1 TO Y COORDINATE FOR THE LOG
        		int y = block.getLocation().getBlockY();
        		y++;
        		String line = event.getLine(1);
    			System.out.println(event.getPlayer().getName() + " tried to create a [GameMode] " + line + " sign at X: " + block.getLocation().getBlockX() + " Y: " + y + " Z: " + block.getLocation().getBlockZ() + " but did not have permission.");
    			return;
    		}
    		
    		//IF THEY DID NOT PUT CREATIVE, SURVIVAL, TOGGLE OR NOTHING ON THE SECOND LINE, PUNISH THEM
    		if(event.getLine(1).equalsIgnoreCase("Creative")||event.getLine(1).equalsIgnoreCase("Survival")||event.getLine(1).equalsIgnoreCase("Toggle")||event.getLine(1).equalsIgnoreCase("")){
    			// A blank second line counts as valid here, alongside the three named modes.
    			event.getPlayer().sendMessage(ChatColor.YELLOW + "You have successfully created a " + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "GameMode" + ChatColor.DARK_GRAY + "]" + ChatColor.YELLOW + " sign.");
        		// The stored header now holds color codes, so its raw text no longer equals the
        		// plain "[GameMode]".
        		event.setLine(0, "[" + ChatColor.GREEN + "GameMode" + ChatColor.BLACK + "]");
        		// A sign at block Y 64 is logged as Y 65, the same offset used in both failure
        		// logs.
        		int y = block.getLocation().getBlockY();
        		y++;
    			System.out.println(event.getPlayer().getName() + " made a [GameMode] sign at X: " + block.getLocation().getBlockX() + " Y: " + y + " Z: " + block.getLocation().getBlockZ());
    	        
    		}else{
        		event.getPlayer().sendMessage(ChatColor.GOLD + "Sorry, you must enter an actual gamemode on the second line.");
        		
        		//BREAK THE BLOCK ON FAIL
           		block.breakNaturally();
           		
           		//ADD 1 TO Y COORDINATE FOR THE LOG
            	int y = block.getLocation().getBlockY();
            	y++;
            	String line = event.getLine(1);
    			System.out.println(event.getPlayer().getName() + " tried to place a [GameMode] " + line + " sign at X: " + block.getLocation().getBlockX() + " Y: " + y + " Z: " + block.getLocation().getBlockZ() + " but did not clarify a gamemode.");
    		}
    		
    		
    	} //CLOSE LINE 0!
	} //CLOSE onSignChange!
}
