// Essentials stand-in.
package net.ess3.api;

import com.earth2me.essentials.*;
import org.bukkit.command.CommandSender;

public interface IEssentials {
    Essentials getSettings();
    User getUser(CommandSender player);
    Essentials getItemDb();
}
