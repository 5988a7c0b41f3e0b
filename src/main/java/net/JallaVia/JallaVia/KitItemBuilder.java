/*
 * Holds a material, a display name, an optional single lore line, an amount and material data, and
 * turns them into a Bukkit ItemStack in build(). The constructors differ only in what they
 * default: the three-argument one fixes the amount at 1 and derives the data from the material.
 */
package net.JallaVia.JallaVia;

import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public final class KitItemBuilder {
    private Material material;
    private String name;
    private String lore;
    private int amount;
    private MaterialData materialData;

    private KitItemBuilder(Material material, String name, String lore) {
        this.material = material;
        this.name = name;
        if(lore != "") {
            this.lore = lore;
        }

        // Defaults for the short form: one item, with MaterialData built from the material alone.
        this.amount = 1;
        this.materialData = new MaterialData(material);
    }

    private KitItemBuilder(Material material, String name, String lore, int amount) {
        this.material = material;
        this.name = name;
        // Stored as given, so a null lore here means build() adds no lore line.
        this.lore = lore;
        this.amount = amount;
        this.materialData = new MaterialData(material);
    }

    private KitItemBuilder(Material material, String name, String lore, int amount, MaterialData data) {
        this.material = material;
        this.name = name;
        this.lore = lore;
        this.amount = amount;
        this.materialData = data;
    }

    private ItemStack build() {
        ItemStack itemStack = new ItemStack(this.material);
        ItemMeta meta = itemStack.getItemMeta();
        // The '&' codes are turned into section-sign color codes, so "&bSword" shows as an aqua
        // "Sword".
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.name));
        // A set lore becomes a one-element lore list.
        if(this.lore != null) {
            meta.setLore(Collections.singletonList(ChatColor.translateAlternateColorCodes('&', this.lore)));
        }

        itemStack.setItemMeta(meta);
        itemStack.setAmount(this.amount);
        itemStack.setData(this.materialData);
        return itemStack;
    }
}
