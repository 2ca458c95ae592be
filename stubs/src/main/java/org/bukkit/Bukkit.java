// Stand-in, not Bukkit: static access to the one stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}

	public static Player[] getOfflinePlayers() {
		return server.players.values().toArray(new Player[0]);
	}
}
