// Stand-in, not Bukkit: plugin.yml, read from the class path.
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	public final Map<String, Object> yaml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}
}
