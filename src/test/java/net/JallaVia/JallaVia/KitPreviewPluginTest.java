package net.JallaVia.JallaVia;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.*;

public class KitPreviewPluginTest {
    /**
     * starter tests a coloured name with {PLAYER} and underscores; broken mixes air, a bare name
     * expected to count as one, and sharpness above its cap of 5; big has 37 stones against a
     * 36-slot preview.
     */
    private static final String KITS = "kits: {starter: {items: ['diamond_sword 1 name:&bSpada_di_{PLAYER} sharpness:5', bread 16]}, broken: "
            + "{items: [bread 2, air, stone, diamond_sword 1 sharpness:6, bread]}, big: {items: [" + "stone, ".repeat(37) + "]}}";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private KitPreviewPlugin plugin;
    private CommandSender alice;

    @Before
    public void setUp() throws Exception { start(KITS); }

    private void start(String config) throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        plugin = (KitPreviewPlugin)Server.start(Files.writeString(Files.createTempFile(null, null), config).toString());
        alice = plugin.getServer().getPlayer("alice");
    }

    private String output() throws Exception {
        String text = out.toString("UTF-8");
        out.reset();
        return text;
    }

    private boolean cancelled(Event event) throws Exception {
        plugin.getServer().callEvent(event);
        return event.isCancelled();
    }

    private boolean click(Action action, Material type, String header, String kit) throws Exception {
        return cancelled(new PlayerInteractEvent(alice, action, new Block(type, new Sign(header, kit))));
    }

    private String sign(String kit) throws Exception {
        output();
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, Material.WALL_SIGN, "§b[KitPreview]", kit));
        return output();
    }

    @Test
    public void startHooksEssentials() throws Exception {
        assertEquals("KitPreview (by Ferncastle) hookato in Essentials v2.0-standin\n", output());
    }

    @Test
    public void commandAnswersVersions() throws Exception {
        // The command is expected to return false while still printing a line with the plugin,
        // Essentials and server versions.
        assertFalse(plugin.onCommand(alice, new Command(), "kitpreview", new String[0]));
        assertTrue(output().contains("KitPreview v1.0 (hookato in Essentials v2.0-standin) creato da Ferncastle. (1.7.9-R0.1-standin)"));
    }

    @Test
    public void signOpensPreview() throws Exception {
        assertTrue(sign("starter").endsWith(" opens §bAnteprima del kit starter (36 slots)\n  0: DIAMOND_SWORD x1 §bSpada di alice SHARPNESS:5\n  1: BREAD x16\n"));
    }

    @Test
    public void unknownKitOpensNothing() throws Exception {
        // The lookup is case-sensitive: "Starter" finds nothing, and alice gets an error instead.
        assertTrue(sign("Starter").matches("alice <- §cIl kit \"Starter\" non esiste!.*\n"));
    }

    @Test
    public void cooldownIgnoresSigns() throws Exception {
        sign("starter");
        // A second click right after the first prints nothing, though sign still asserts it was
        // cancelled.
        assertEquals("", sign("starter"));
        Thread.sleep(2500);
        assertTrue(sign("starter").contains(" opens "));
    }

    @Test
    public void previewClicksAreCancelled() throws Exception {
        // Built before the preview opens, so it targets alice's default inventory, whose clicks
        // must stay uncancelled.
        Event own = new InventoryClickEvent(alice.getOpenInventory());
        sign("starter");
        assertTrue(cancelled(new InventoryClickEvent(alice.getOpenInventory())) && !cancelled(own));
    }

    @Test
    public void otherClicksAreLeftAlone() throws Exception {
        // Each case misses one condition (uncoloured header, left click, stone block); none may be
        // cancelled or send alice anything.
        assertFalse(click(Action.RIGHT_CLICK_BLOCK, Material.WALL_SIGN, "[KitPreview]", "x")
                || click(Action.LEFT_CLICK_BLOCK, Material.WALL_SIGN, "§b[KitPreview]", "x")
                || click(Action.RIGHT_CLICK_BLOCK, Material.STONE, "§b[KitPreview]", "x") || output().contains("alice"));
    }

    @Test
    public void itemLines() throws Exception {
        assertTrue(sign("broken").endsWith("(36 slots)\n  0: BREAD x2\n  1: STONE x1\n"));
        // A fresh server, because the cooldown from the previous sign click would make the next
        // one print nothing.
        start(KITS);
        assertTrue(sign("big").endsWith("  35: STONE x1\n"));
        start("unsafe-enchantments: true\n" + KITS);
        assertTrue(sign("broken").endsWith("SHARPNESS:6\n  3: BREAD x1\n"));
    }
}
