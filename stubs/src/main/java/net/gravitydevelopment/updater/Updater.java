// Stand-in for the Updater library, which no registry serves: a small working replacement with only
// what PlayerMention calls. The update server's address is the system property updater.url.
package net.gravitydevelopment.updater;

import java.io.*;
import java.net.URL;
import java.nio.file.*;

import org.bukkit.plugin.Plugin;
import org.json.simple.*;
import org.json.simple.parser.JSONParser;

/**
 * A background thread reads the file list at updater.url and, if the last entry's version after
 * its final 'v' is newer, downloads it to an update folder beside file.
 */
public class Updater {

	public enum UpdateType {
		DEFAULT
	}

	public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
		new Thread(() -> {
			try {
				URL list = new URL(System.getProperty("updater.url", "http://localhost:8000") + "/files?projectIds=" + id);
				JSONArray files = (JSONArray) new JSONParser().parse(new InputStreamReader(list.openStream(), "UTF-8"));
				JSONObject newest = (JSONObject) files.get(files.size() - 1);
				String name = (String) newest.get("name");
				String result = "No update: the newest file is " + name;
				if (isNewer(name.substring(name.lastIndexOf('v') + 1), plugin.getDescription().getVersion())) {
					File target = new File(new File(file.getParentFile(), "update"), file.getName());
					target.getParentFile().mkdirs();
					Files.copy(new URL((String) newest.get("downloadUrl")).openStream(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					result = "Downloaded " + name + " to " + target;
				}
				if (announce) {
					System.out.println("[Updater] " + result);
				}
			} catch (Exception e) {
				System.out.println("[Updater] Could not check for updates: " + e);
			}
		}, "Updater").start();
	}

	static boolean isNewer(String remote, String local) {
		String[] r = remote.split("\\."), l = local.split("\\.");
		for (int i = 0; i < r.length; i++) {
			int b = i < l.length ? Integer.parseInt(l[i]) : 0;
			if (Integer.parseInt(r[i]) != b) {
				return Integer.parseInt(r[i]) > b;
			}
		}
		return false;
	}
}
