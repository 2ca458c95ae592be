// Stand-in, not Bukkit: a plug-in. Its fields are set before the plug-in's own, so that their
// initialisers may already use getConfig() and getServer().
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class Plugin {

	final Server server = Bukkit.getServer();
	final String name = String.valueOf(server.description.yaml.get("name"));
	FileConfiguration config;

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return server.description;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File("plugins/" + name, "config.yml"), getClass().getResourceAsStream("/config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	protected File getFile() {
		return new File("plugins", name + ".jar");
	}

	public void onEnable() {
	}
}
