// Bukkit stand-in: fixed slots; setItem past the last one throws.
package org.bukkit.inventory;

public record Inventory(ItemStack[] items, String getTitle) {
    public void setItem(int index, ItemStack item) { items[index] = item; }

    public String toString() {
        String text = getTitle + " (" + items.length + " slots)";
        for(int i = 0; i < items.length; ++i) {
            text += items[i] == null ? "" : "\n  " + i + ": " + items[i];
        }
        return text;
    }
}
