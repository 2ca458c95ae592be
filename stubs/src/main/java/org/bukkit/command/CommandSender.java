// Stand-in, not Bukkit: one who sends commands, with the permissions given on joining.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class CommandSender {

	protected final String name;
	public final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public boolean hasPermission(String permission) {
		return this instanceof ConsoleCommandSender || permissions.contains(permission);
	}

	/**
	 * Printed to standard output with a [to name] tag, not delivered to the sender.
	 */
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
