// Stand-in for the server API: the type only; the plug-in's handler of it reads nothing.
package org.bukkit.event.player;

public class PlayerGameModeChangeEvent {
}
