// Stand-in, not Bukkit: an item's display name; the lore is not shown.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

	String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
	}
}
