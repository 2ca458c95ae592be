/*
 * Joins the command's arguments into one colour-translated text and, for a sender with
 * pm.setmessage, saves it as the Message the chat listener sends to mentioned players.
 */
package commands;

import me.dradetro.pm.PlayerMention;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class SetMessage implements CommandExecutor {

	Plugin PM = PlayerMention.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			sb.append(args[i]).append(" ");
		}
		// Arguments are joined with single spaces and the trailing space trimmed, so ["&aHi",
		// "%player%"] becomes "§aHi %player%".
		String message = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());

		if (!sender.hasPermission("pm.setmessage")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PM.getConfig().getString("No_Permission_Message").trim()));
			return true;
		}

		// This comes after the permission test, so a sender without permission gets the refusal
		// even with no arguments.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.DARK_RED + "Please Specify A Message");
			return true;
		}

		// The § codes are stored as they are; translating them again later in the listener leaves
		// them unchanged.
		PM.getConfig().set("Message", message);
		PM.saveConfig();
		// DARK_PURPLE is reapplied before the closing quote so the message's own colour codes
		// don't tint it.
		sender.sendMessage(ChatColor.DARK_PURPLE + "Successfully Set The Message To " + "'" + message + ChatColor.DARK_PURPLE +"'" + ChatColor.DARK_RED + " Reload PlayerMention Or The Server!");

		return true;
	}
}
