// Essentials stand-in.
package com.earth2me.essentials;

import net.ess3.api.IEssentials;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public record MetaItemStack(ItemStack getItemStack) {
    public void parseStringMeta(CommandSender sender, boolean allowUnsafe, String[] parts, int from, IEssentials ess) throws Exception {
        for(int i = from; i < parts.length; ++i) {
            String[] meta = parts[i].split(":", 2);
            if(meta[0].equalsIgnoreCase("name")) {
                getItemStack.getItemMeta().setDisplayName(ChatColor.translateAlternateColorCodes('&', meta[1].replace('_', ' ')));
                continue;
            }
            // Every key but name is read as an enchantment, whereas the real class also parses
            // lore and other metadata keys.
            Enchantment enchantment = Enchantment.valueOf(meta[0].toUpperCase());
            int level = Integer.parseInt(meta[1]);
            if(level > enchantment.getMaxLevel() && !allowUnsafe) {
                throw new Exception(parts[i]);
            }
            getItemStack.addUnsafeEnchantment(enchantment, level);
        }
    }
}
