// Bukkit stand-in: the fields of a plugin.yml.
package org.bukkit.plugin;

import java.util.*;

public record PluginDescriptionFile(Map<String, Object> yaml) {
    public String getVersion() { return "" + yaml.get("version"); }
    public List<String> getAuthors() { return List.of((String)yaml.get("author")); }
}
