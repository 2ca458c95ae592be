// Stand-in, not Bukkit: a player's event that a handler may cancel.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {

	protected final Player player;
	boolean cancelled;

	public Event(Player player) {
		this.player = player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
