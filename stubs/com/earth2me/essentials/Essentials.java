// Essentials stand-in, also its own settings and item database.
package com.earth2me.essentials;

import java.nio.file.*;
import java.util.Map;
import net.ess3.api.IEssentials;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Essentials extends JavaPlugin implements IEssentials {
    private final Map<String, Object> config;

    public Essentials(String path) throws Exception { config = new Yaml().load(Files.readString(Path.of(path))); }

    public Essentials getSettings() { return this; }
    public Essentials getItemDb() { return this; }
    public User getUser(CommandSender player) { return new User(player); }

    public Map<?, ?> getKit(String name) { return (Map<?, ?>)((Map<?, ?>)config.get("kits")).get(name); }
    public boolean allowUnsafeEnchantments() { return Boolean.TRUE.equals(config.get("unsafe-enchantments")); }

    /**
     * Names go straight to Material.valueOf, so aliases the real item database accepts fail here
     * with IllegalArgumentException.
     */
    public ItemStack get(String name, int amount) {
        ItemStack stack = new ItemStack(Material.valueOf(name.toUpperCase()));
        stack.setAmount(amount);
        return stack;
    }
}
