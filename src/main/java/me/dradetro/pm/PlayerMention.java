/*
 * On each chat line, plays a configured sound to online players whose name appears in the text and
 * sends them the stored Message with %player% filled in, unless it is disable. On enable it writes
 * default config values, registers this listener and the GUI listener, binds the three commands
 * and starts the updater. The constructor stores the instance that the commands and GUI fetch
 * through getInstance.
 */
package me.dradetro.pm;

import commands.DisableMessage;
import commands.PmGUI;
import commands.SetMessage;

import gui.GUI;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerMention extends JavaPlugin implements Listener {

	private static PlayerMention instance;

	/**
	 * The commands and GUI read the instance in their field initializers, so they must be created
	 * after this runs, as onEnable does.
	 */
	public PlayerMention() {
		instance = this;
	}

	public static PlayerMention getInstance() {
		return instance;
	}

	/**
	 * This is read only once, when the plugin object is created, so later setmessage or
	 * disablemessage changes apply only after a reload.
	 */
	String message = getConfig().getString("Message");

	public static Plugin plugin;
	Server server = getServer();
	ConsoleCommandSender console = server.getConsoleSender();

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		int i = 0;

		Player sender = e.getPlayer();
		while (i < Bukkit.getOfflinePlayers().length) {
			if (sender.hasPermission("pm.receive")) {
				// A player who is known but not online has no Player object and is skipped.
				if (Bukkit.getOfflinePlayers()[i].getPlayer() == null) {
					i++;
					continue;
				}
				// a name also counts as mentioned with its digits left out
				if (e.getMessage().toLowerCase().contains(Bukkit.getOfflinePlayers()[i].getName().toLowerCase()) && e.isCancelled() == false || e.getMessage().toLowerCase().contains(Bukkit.getOfflinePlayers()[i].getName().toLowerCase().replaceAll("1", "").replaceAll("2", "").replaceAll("3", "").replaceAll("4", "").replaceAll("5", "")
						.replaceAll("6", "").replaceAll("7", "").replaceAll("8", "").replaceAll("9", "").replaceAll("0", "")) && e.isCancelled() == false) {
					// The sound name must match a Sound constant exactly, or valueOf throws
					// IllegalArgumentException; volume is 100 and pitch 1.
					Bukkit.getOfflinePlayers()[i].getPlayer().playSound(Bukkit.getOfflinePlayers()[i].getPlayer().getLocation(), Sound.valueOf(getConfig().getString("Sound")), 100F, 1F);
					e.setCancelled(false);
					// "disable" in any letter case keeps the sound but sends no text. The scan
					// then goes on to any later mentioned players.
					if (message.equalsIgnoreCase("disable")) {
						i++;
						continue;
					}

					if (sender.getPlayer().getName().equals("PlaceHolder")) {
						Bukkit.getOfflinePlayers()[i]
								.getPlayer()
								.sendMessage(
										ChatColor.translateAlternateColorCodes('&',
												message).replace("%player%",
														sender.getName()));
					} else {
						// Colour codes are translated first and %player% is then replaced, so
						// "&bHey %player%" from Alex arrives as aqua "Hey Alex".
						Bukkit.getOfflinePlayers()[i]
							.getPlayer()
							.sendMessage(
									ChatColor.translateAlternateColorCodes('&',
											message).replace("%player%",
													sender.getName()));
					}
				}
				i++;
			} else {
				break;
			}
		}
	}

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		console.sendMessage("");
		console.sendMessage(ChatColor.DARK_GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		console.sendMessage("");
		console.sendMessage(ChatColor.AQUA + " PlayerMention By DevOne And DevTwo Has Been Enabled!");
		console.sendMessage("");
		console.sendMessage(ChatColor.AQUA + "                     Version " + pdfFile.getVersion());
		console.sendMessage("");
		console.sendMessage(ChatColor.GREEN + "     My Website: http://www.author-site.example/");
		console.sendMessage("");
		console.sendMessage(ChatColor.DARK_GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		console.sendMessage("");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Values from the bundled default config that are missing from the data-folder copy are
		// added, and saveConfig writes them out.
		getConfig().options().copyDefaults(true);
		saveConfig();
		getServer().getPluginManager().registerEvents(new GUI(), this);
		getCommand("pmgui").setExecutor(new PmGUI());
		getCommand("setmessage").setExecutor(new SetMessage());
		getCommand("disablemessage").setExecutor(new DisableMessage());

		// The updater is created only for its side effect, and the instance is not kept.
		new Updater(this, 93513, this.getFile(), Updater.UpdateType.DEFAULT, true);

	}
}
