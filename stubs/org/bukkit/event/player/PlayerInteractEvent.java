// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event {
    private final CommandSender player;
    private final Action action;
    private final Block block;

    /**
     * Takes no item or block face, both of which Bukkit's constructor needs.
     */
    public PlayerInteractEvent(CommandSender player, Action action, Block block) {
        this.player = player;
        this.action = action;
        this.block = block;
    }

    public CommandSender getPlayer() { return player; }
    public Action getAction() { return action; }
    public Block getClickedBlock() { return block; }
}
