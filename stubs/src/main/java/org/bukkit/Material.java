// Stand-in for the server API: only the block types that the plug-in and the host use.
package org.bukkit;

public enum Material {
	AIR, SIGN_POST, WALL_SIGN
}
