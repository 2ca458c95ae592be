// Stand-in, not Bukkit: a few of the sounds that config.yml may name.
package org.bukkit;

public enum Sound {
	LEVEL_UP, NOTE_PLING, ORB_PICKUP
}
