// Bukkit stand-in; nothing reads it.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
    public MaterialData(Material type) { }
}
