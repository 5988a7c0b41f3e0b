// Bukkit stand-in; every sender is a player, and what it gets is printed.
package org.bukkit.command;

import org.bukkit.inventory.*;

public class CommandSender {
    private final String name;
    private Inventory open = new Inventory(new ItemStack[36], "Inventory");

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }
    public void sendMessage(String message) { System.out.println(name + " <- " + message); }
    public Inventory getOpenInventory() { return open; }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println(name + " opens " + inventory);
    }
}
