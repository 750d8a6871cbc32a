// Stand-in for the server API: the server's console, which has every permission.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		System.out.println("[to CONSOLE] " + message);
	}

	public boolean hasPermission(String node) {
		return true;
	}

	public boolean isOp() {
		return true;
	}
}
