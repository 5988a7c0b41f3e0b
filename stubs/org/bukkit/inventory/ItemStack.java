// Bukkit stand-in; material data isn't kept.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private int amount = 1;
    private ItemMeta meta = new ItemMeta();
    private String enchantments = "";

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Hands back the live meta, so edits stick without setItemMeta; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public void setData(MaterialData data) { }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments += " " + enchantment + ":" + level; }

    public String toString() { return type + " x" + amount + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName()) + enchantments; }
}
