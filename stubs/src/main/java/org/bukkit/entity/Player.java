// Stand-in, not Bukkit: a player who has joined; offline players stay with online false.
package org.bukkit.entity;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	public boolean online;
	public Inventory open;

	public Player(String name) {
		super(name);
	}

	public Player getPlayer() {
		return online ? this : null;
	}

	/**
	 * Always null, unlike Bukkit's current location; playSound here ignores location, volume and
	 * pitch.
	 */
	public Object getLocation() {
		return null;
	}

	public void playSound(Object location, Sound sound, float volume, float pitch) {
		System.out.println("[sound to " + name + "] " + sound);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[menu to " + name + "] " + inventory);
	}

	public void closeInventory() {
		open = null;
		System.out.println("[menu closed for " + name + "]");
	}
}
