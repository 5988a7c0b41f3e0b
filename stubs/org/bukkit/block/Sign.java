// Bukkit stand-in: a sign with the lines it is given.
package org.bukkit.block;

public record Sign(String... getLines) {
    public String getLine(int index) { return getLines[index]; }
}
