// Bukkit stand-in, also its own plugin manager, and the start.
package org.bukkit;

import com.earth2me.essentials.Essentials;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, CommandSender> players = new LinkedHashMap<>();

    public Server getPluginManager() { return this; }
    public JavaPlugin getPlugin(String name) { return plugins.get(name); }
    public CommandSender[] getOnlinePlayers() { return players.values().toArray(new CommandSender[0]); }
    /**
     * The holder is ignored and the size unchecked, unlike Bukkit, which rejects sizes that are
     * not multiples of nine.
     */
    public Inventory createInventory(Object holder, int size, String title) { return new Inventory(new ItemStack[size], title); }
    public String getBukkitVersion() { return "1.7.9-R0.1-standin"; }

    /**
     * Any name makes and keeps an online player, where Bukkit gives null for one not online.
     */
    public CommandSender getPlayer(String name) { return players.computeIfAbsent(name, CommandSender::new); }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Priority and ignoreCancelled are not handled, and a handler's exception escapes wrapped in
     * InvocationTargetException instead of being logged as Bukkit does.
     */
    public void callEvent(Event event) throws ReflectiveOperationException {
        for(Listener listener : listeners) {
            for(Method method : listener.getClass().getDeclaredMethods()) {
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                }
            }
        }
    }

    private void enable(JavaPlugin plugin, Map<String, Object> description) {
        plugin.init(this, description);
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    public static JavaPlugin start(String config) throws Exception {
        Server server = new Server();
        server.enable(new Essentials(config), Map.of("name", "Essentials", "version", "2.0-standin"));
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
        server.enable(plugin, description);
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, "UTF-8"));
        JavaPlugin plugin = start(args[0]);
        for(Scanner input = new Scanner(System.in, "UTF-8"); input.hasNextLine(); ) {
            String[] words = ChatColor.translateAlternateColorCodes('&', input.nextLine()).trim().split(" +");
            if(!String.join(" ", words).matches("sign \\S+ \\S+ \\S+|click \\S+|cmd \\S+ \\S+.*")) {
                System.out.println("usage: see the README");
                continue;
            }
            CommandSender player = plugin.getServer().getPlayer(words[1]);
            if(words[0].equals("cmd")) {
                System.out.println(((Map<?, ?>)plugin.getDescription().yaml().get("commands")).containsKey(words[2]) ? "onCommand: " + plugin.onCommand(player, new Command(), words[2], Arrays.copyOfRange(words, 3, words.length)) : "unknown command");
                continue;
            }
            Event event = words[0].equals("click") ? new InventoryClickEvent(player.getOpenInventory())
                    : new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.WALL_SIGN, new Sign(words[2], words[3])));
            plugin.getServer().callEvent(event);
            System.out.println("cancelled: " + event.isCancelled());
        }
    }
}
