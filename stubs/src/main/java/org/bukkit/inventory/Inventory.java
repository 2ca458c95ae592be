// Stand-in, not Bukkit: a titled menu of slots.
package org.bukkit.inventory;

/**
 * Fixed-size slot array with a title; toString lists the filled slots.
 */
public class Inventory {

	final ItemStack[] items;
	final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	@Override
	public String toString() {
		String text = title.trim() + " (" + items.length + " slots)";
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text += "\n  " + slot + " " + items[slot].type + " " + items[slot].meta.getDisplayName();
			}
		}
		return text;
	}
}
