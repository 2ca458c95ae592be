// Stand-in, not Bukkit: the base of a plug-in, which all stands in Plugin.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {
}
