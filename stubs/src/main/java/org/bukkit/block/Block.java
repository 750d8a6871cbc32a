// Stand-in for the server API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final Location location;
	private Material type = Material.AIR;
	private Sign sign;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.location = new Location(x, y, z);
	}

	public Material getType() {
		return type;
	}

	/**
	 * A sign post or wall sign gets a new sign with four empty lines.
	 */
	public void setType(Material type) {
		this.type = type;
		sign = type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign() : null;
	}

	/**
	 * The block's state: its sign for a sign block, else null.
	 */
	public Object getState() {
		return sign;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * The block becomes air, and the server prints a line saying so.
	 */
	public boolean breakNaturally() {
		setType(Material.AIR);
		System.out.println("The block at X: " + location.getBlockX() + " Y: " + location.getBlockY() + " Z: " + location.getBlockZ() + " in " + world.getName() + " broke.");
		return true;
	}
}
