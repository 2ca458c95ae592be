/*
 * Runs the menu command: a sender without pm.pmgui gets the configured No_Permission_Message with
 * & colour codes turned into § codes, any other sender that is not a player is refused, and a
 * player is shown a fresh GUI.
 */
package commands;

import gui.GUI;
import me.dradetro.pm.PlayerMention;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PmGUI implements CommandExecutor {

	Plugin PM = PlayerMention.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!sender.hasPermission("pm.pmgui")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PM.getConfig().getString("No_Permission_Message").trim()));
			return true;
		}

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "Only Players Can Open The GUI!");
			return true;
		}

		new GUI().openMenu((Player) sender);

		return true;
	}
}
