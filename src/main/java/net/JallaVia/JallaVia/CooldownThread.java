package net.JallaVia.JallaVia;

import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Removes the player from the sign cooldown list after a short delay.
 */
final class CooldownThread extends Thread {
    private KitPreviewPlugin plugin;
    private final PlayerInteractEvent event;

    CooldownThread(KitPreviewPlugin plugin, PlayerInteractEvent playerInteractEvent) {
        this.plugin = plugin;
        event = playerInteractEvent;
    }

    /**
     * Sleeps 2345 ms, then drops the player so their next sign click is handled again; an
     * interrupt skips the removal.
     */
    @Override
    public final void run() {
        try {
            sleep(2345L);
            plugin.cooldownPlayers.remove(event.getPlayer());
        } catch (Exception e) {
        }

    }
}
