/*
 * Listens for right clicks on signs whose first line carries one of four colored tags. It looks up
 * the Essentials kit named on the sign's second line, parses the kit's item lines into ItemStacks
 * and shows them in a 36-slot inventory. Clicks in inventories with that title prefix are
 * cancelled, so items cannot be taken out. The shared cooldownPlayers list is filled here and
 * emptied by CooldownThread after a delay, which limits how often a player can open a preview.
 */
package net.JallaVia.JallaVia;

import com.earth2me.essentials.MetaItemStack;
import com.earth2me.essentials.User;
import com.earth2me.essentials.textreader.IText;
import com.earth2me.essentials.textreader.KeywordReplacer;
import com.earth2me.essentials.textreader.SimpleTextInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ess3.api.IEssentials;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class KitPreviewPlugin extends JavaPlugin implements Listener {
    /**
     * Synchronized because CooldownThread removes entries from its own thread while the event
     * handler adds to it and checks it.
     */
    List cooldownPlayers = Collections.synchronizedList(new ArrayList());
    private IEssentials essentials;

    public final void onEnable() {
        // Every kit, user and item lookup below goes through this reference, so onEnable must run
        // before any event.
        this.essentials = (IEssentials)this.getServer().getPluginManager().getPlugin("Essentials");
        this.getServer().getPluginManager().registerEvents(this, this);
        System.out.println("KitPreview (by Ferncastle) hookato in " + this.getServer().getPluginManager().getPlugin("Essentials").getName() + " v" + this.getServer().getPluginManager().getPlugin("Essentials").getDescription().getVersion());
        this.cooldownPlayers = Collections.synchronizedList(new ArrayList());
    }

    public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Needs at least one author in the plugin description, or get(0) throws.
        sender.sendMessage("§7Questo server utilizza KitPreview v" + this.getDescription().getVersion() + " (hookato in Essentials v" + this.getServer().getPluginManager().getPlugin("Essentials").getDescription().getVersion() + ") creato da " + this.getDescription().getAuthors().get(0) + ". (" + this.getServer().getBukkitVersion() + ")");
        // Returning false makes Bukkit also send the command's usage text.
        return false;
    }

    @EventHandler
    private void onPlayerInteract(PlayerInteractEvent event) {
        if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            Block block = event.getClickedBlock();
            // Only wall signs and standing signs are read; other blocks are ignored.
            if(block.getType() == Material.WALL_SIGN || block.getType() == Material.SIGN_POST) {
                Sign sign = (Sign)block.getState();
                String[] lines = sign.getLines();
                // The comparison ignores case, so "§B[kitpreview]" matches too.
                if(lines[0].equalsIgnoreCase("§b[KitPreview]") || lines[0].equalsIgnoreCase("§9[KitPreview]") || lines[0].equalsIgnoreCase("§b[Anteprima]") || lines[0].equalsIgnoreCase("§9[Anteprima]")) {
                    // Cancelled before the cooldown check, so the sign's normal interaction is
                    // blocked even during a cooldown.
                    event.setCancelled(true);
                    if(this.cooldownPlayers.contains(event.getPlayer())) {
                        return;
                    }

                    // The cooldown starts before the kit check, so a click naming an unknown kit
                    // also counts.
                    this.cooldownPlayers.add(event.getPlayer());
                    (new CooldownThread(this, event)).start();
                    // The kit name is taken exactly as written on the second line.
                    if(this.essentials.getSettings().getKit(sign.getLine(1)) == null) {
                        event.getPlayer().sendMessage("§cIl kit \"" + sign.getLine(1) + "\" non esiste! Probabilmente il nome del kit non ha questa combinazione di maiuscole/minuscole!");
                        return;
                    }

                    event.getPlayer().sendMessage("§bApertura dell'anteprima per il kit \"" + sign.getLine(1) + "\" in corso..");

                    try {
                        // 36 slots, four rows of nine; an item index past 35 fails in setItem and
                        // is swallowed by the inner catch.
                        Inventory inventory = this.getServer().createInventory(null, 36, "§bAnteprima del kit " + sign.getLine(1));

                        // Each pass parses the kit twice: once for the bound, for the first online
                        // player, and once for the item, for the clicking player.
                        for(int i = 0; i < this.getKitItems(this.essentials.getUser(this.getServer().getOnlinePlayers()[0]), sign.getLine(1)).size(); ++i) {
                            try {
                                // Item i goes to slot i; a failing slot is left empty and the loop
                                // continues.
                                inventory.setItem(i, (ItemStack)this.getKitItems(this.essentials.getUser(event.getPlayer()), sign.getLine(1)).get(i));
                            } catch (Exception e) {
                            }
                        }

                        event.getPlayer().openInventory(inventory);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    @EventHandler
    private static void onInventoryClick(InventoryClickEvent event) {
        // Both sides are lowercased, so the title prefix set at creation matches regardless of
        // case.
        if(event.getInventory().getTitle().toLowerCase().startsWith("§bAnteprima".toLowerCase())) {
            event.setCancelled(true);
        }

    }

    private ItemStack getKitItem(String kit, int pos) {
        // Throws when pos is not below the number of parsed items.
        return (ItemStack)this.getKitItems(this.essentials.getUser(this.getServer().getOnlinePlayers()[0]), kit).get(pos);
    }

    private List getKitItems(User user, String kit) {
        // The kit's "items" entry holds one text line per item.
        List list = (List)this.essentials.getSettings().getKit(kit).get("items");
        List items = new ArrayList();

        try {
            SimpleTextInput input = new SimpleTextInput(list);
            // Fills in player keywords in each line for the given user.
            IText kitItems = new KeywordReplacer(input, user.getSource(), this.essentials);
            boolean allowUnsafe = this.essentials.getSettings().allowUnsafeEnchantments();

            for(String line : kitItems.getLines()) {
                // Splits on runs of spaces: "diamond_sword 2 sharpness:1" gives the name, the
                // amount 2, and meta parsed from index 2 onward.
                String[] parts = line.split(" +");
                ItemStack parseStack = this.essentials.getItemDb().get(parts[0], parts.length > 1?Integer.parseInt(parts[1]):1);
                // Lines that resolve to AIR are skipped.
                if(parseStack.getType() != Material.AIR) {
                    MetaItemStack metaStack = new MetaItemStack(parseStack);
                    if(parts.length > 2) {
                        metaStack.parseStringMeta(null, allowUnsafe, parts, 2, this.essentials);
                    }
                    items.add(metaStack.getItemStack());
                }
            }
        } catch (Exception e) {
        }

        // Any exception ends parsing early, so the list holds only the items parsed before it, and
        // may be empty.
        return items;
    }
}
