// Stand-in, not Bukkit: a flat YAML config, read from its file over the defaults and saved as
// block YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	final File file;
	final Map<String, Object> defaults;
	final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try (InputStream in = new FileInputStream(file)) {
			values.putAll(new Yaml().<Map<String, Object>>load(in));
		} catch (Exception e) {
			// no file yet, or an empty one: the defaults stand
		}
	}

	public String getString(String path) {
		return String.valueOf(values.containsKey(path) ? values.get(path) : defaults.get(path));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
