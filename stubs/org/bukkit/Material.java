// Bukkit stand-in: signs, a plain block, and items for kits.
package org.bukkit;

public enum Material { AIR, STONE, WALL_SIGN, SIGN_POST, DIAMOND_SWORD, BREAD }
