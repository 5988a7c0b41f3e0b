// Essentials stand-in: {PLAYER} becomes the sender's name.
package com.earth2me.essentials.textreader;

import java.util.List;
import net.ess3.api.IEssentials;
import org.bukkit.command.CommandSender;

public record KeywordReplacer(IText input, CommandSender sender, IEssentials ess) implements IText {
    /**
     * Only {PLAYER} is replaced; the real replacer fills many more keywords.
     */
    public List<String> getLines() { return input.getLines().stream().map(line -> line.replace("{PLAYER}", sender.getName())).toList(); }
}
