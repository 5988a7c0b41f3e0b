// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;

    /**
     * Bukkit has no such method; its plugin loader supplies the server and description.
     */
    public void init(Server server, Map<String, Object> description) {
        this.server = server;
        this.description = new PluginDescriptionFile(description);
    }

    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }
    public String getName() { return (String)description.yaml().get("name"); }
    public void onEnable() { }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
