// Stand-in for the server API: the one priority that the plug-in uses.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
