/*
 * Handles the disablemessage command, letting a sender with pm.disablemessage switch the mention
 * text off in the saved config, while other senders get the configured refusal text.
 */
package commands;

import me.dradetro.pm.PlayerMention;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class DisableMessage implements CommandExecutor {

	Plugin PM = PlayerMention.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!sender.hasPermission("pm.disablemessage")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PM.getConfig().getString("No_Permission_Message").trim()));
			return true;
		}

		// The chat listener compares this value case-insensitively, but it reads Message only once
		// when the plugin object is built, so the change waits for a reload.
		PM.getConfig().set("Message", "disable");
		PM.saveConfig();
		sender.sendMessage(ChatColor.DARK_PURPLE + "Successfully Disabled The Message!" + ChatColor.DARK_RED + " Reload PlayerMention Or The Server!");

		return true;
	}
}
