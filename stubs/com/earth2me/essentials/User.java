// Essentials stand-in.
package com.earth2me.essentials;

import org.bukkit.command.CommandSender;

public record User(CommandSender getSource) {
}
