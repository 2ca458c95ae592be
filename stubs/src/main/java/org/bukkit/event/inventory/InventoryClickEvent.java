// Stand-in, not Bukkit: a click on a slot of the inventory that a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	final Inventory inventory;
	final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		super(who);
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return player;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}
}
