// Stand-in, not Bukkit: the materials of the GUI's buttons.
package org.bukkit;

public enum Material {
	BEDROCK, EMPTY_MAP, LEASH, SIGN
}
