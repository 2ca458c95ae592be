/*
 * Builds one shared 27-slot menu with four buttons and reacts to clicks in it. About prints plugin
 * info, SetMessage queues the clicker's name so onChat replays their next chat line as the
 * setmessage command, and CancelSetMessage takes the name out again. DisableMessage runs the
 * disablemessage command as the clicker. Both paths that change the message go through the
 * commands, so their permission checks and config writes apply to GUI use too.
 */
package gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.dradetro.pm.PlayerMention;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class GUI implements Listener {

	Plugin PM = PlayerMention.getInstance();
	PluginDescriptionFile pdfFile = PM.getDescription();
	/**
	 * A synchronized list, because onChat reads and removes names on the asynchronous chat thread
	 * while clicks add them on the main thread.
	 */
	public List<String> SetMessage = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * There is one inventory for every viewer, and clicks are recognised only by comparing against
	 * this exact title, leading spaces and colour codes included.
	 */
	public static Inventory playermention = Bukkit.getServer().createInventory(null, 27, "       §b§lPlayerMention GUI");

	static {
		// The 27 slots form three rows of nine, so slot 4 is top centre and 20, 22 and 24 sit at
		// columns 2, 4 and 6 of the bottom row.
		createButton(Material.SIGN, playermention, 4, "§8[§bAbout§8] ", ChatColor.DARK_GRAY + "About PlayerMention");
		createButton(Material.LEASH, playermention, 20, "§8[§bSetMessage§8] ", ChatColor.DARK_GRAY + "Sets The Message!");
		createButton(Material.BEDROCK, playermention, 22, "§8[§bCancelSetMessage§8] ", ChatColor.DARK_GRAY + "Cancel Set Message If You Accidently Clicked It!");
		createButton(Material.EMPTY_MAP, playermention, 24, "§8[§bDisableMessage§8] ", ChatColor.DARK_GRAY + "Disable The Message!");
	}

	/**
	 * Replaces whatever is in the slot; the lore is always a single line.
	 */
	public static void createButton(Material mat, Inventory inv, int Slot, String name, String lore) {
		ItemStack item = new ItemStack(mat);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);

		inv.setItem(Slot, item);
	}

	public void openMenu(Player p) {
		p.openInventory(playermention);
	}

	@EventHandler
	public void click(InventoryClickEvent e) {

		ItemStack clicked = e.getCurrentItem();
		Inventory inv = e.getInventory();
		// Every click in this menu is cancelled, so players can neither take the buttons nor put
		// items into the shared menu.
		if (inv.getName().equals(playermention.getName())) {
			e.setCancelled(true);
		}
		// Clicking an empty slot or outside the window gives no current item, so this check must
		// come after the cancel above.
		if (clicked == null) {
			return;
		}
		if (inv.getName().equals(playermention.getName()) && clicked.getType() == Material.SIGN) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().sendMessage(ChatColor.DARK_GRAY + "PlayerMention About Page");
			e.getWhoClicked().sendMessage("");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "Author: DevOne (Current Author) & DevTwo (Original Author)");
			e.getWhoClicked().sendMessage("");
			e.getWhoClicked().sendMessage("§b§lYou Are Currently Running v" + pdfFile.getVersion());
			e.getWhoClicked().sendMessage("");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "Features:");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "- GUI");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "- AutoUpdater");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "- Customizable Messages");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "- You Can Disable Stuff");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "- More Coming Soon!");
		} else if (inv.getName().equals(playermention.getName()) && clicked.getType() == Material.LEASH) {
			e.setCancelled(true);
			// The name is queued so onChat turns the player's next chat line into the message.
			// A name stands in the queue at most once, so one chat line or cancel clears it.
			if (!SetMessage.contains(e.getWhoClicked().getName())) {
				SetMessage.add(e.getWhoClicked().getName());
			}
			e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "The Next Thing You Say In Chat Will Be Your Message");
			e.getWhoClicked().closeInventory();
		} else if (inv.getName().equals(playermention.getName()) && clicked.getType() == Material.BEDROCK) {
			e.setCancelled(true);
			// Removing a name that is not queued leaves the list unchanged.
			SetMessage.remove(e.getWhoClicked().getName());
			e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Set Message Has Successfully Been Cancelled!");
			e.getWhoClicked().closeInventory();
		} else if (inv.getName().equals(playermention.getName()) && clicked.getType() == Material.EMPTY_MAP) {
			e.setCancelled(true);
			// The command is dispatched as the clicker, so a player without pm.disablemessage gets
			// the refusal message rather than a config change.
			e.getWhoClicked().getServer().dispatchCommand(e.getWhoClicked(), "DisableMessage");
			e.getWhoClicked().closeInventory();
		}
	}

	
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		// The chat line is replayed on the main thread as the setmessage command under the player's
		// own permissions. The event is then cancelled so the line is not broadcast.
		if (SetMessage.contains(event.getPlayer().getName())) {
			Bukkit.getScheduler().runTask(PM, () -> Bukkit.getServer().dispatchCommand(event.getPlayer(), "setmessage " + event.getMessage()));
			event.setCancelled(true);
			SetMessage.remove(event.getPlayer().getName());
		}
	}
}
