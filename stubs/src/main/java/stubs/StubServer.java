// Stand-in server: loads a plug-in jar as a server does, hands events to its listeners, and acts
// out the player lines typed on standard input.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer implements Server, PluginManager {
    private static final Logger LOG = Logger.getLogger("Server");
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<String, StubEntity> entities = new HashMap<String, StubEntity>();
    private static final String USAGE = "usage: <player> /<command> [args] | <player> click <slot> | <attacker> hit <victim> <damage>"
            + " (a name is a player, mob:<kind> a mob)";

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs/target/mcMastery-stubs-1.0.jar <plug-in jar>");
            System.exit(2);
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StubServer.class.getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Object commands = description.get("commands");
        Map<?, ?> declared = commands instanceof Map ? (Map<?, ?>) commands : Collections.emptyMap();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        StubServer server = new StubServer();
        server.enable(plugin, new File("plugins", (String) description.get("name")));
        System.out.println(USAGE);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words.length >= 2 && words[1].startsWith("/") && declared.containsKey(words[1].substring(1))) {
                    String label = words[1].substring(1);
                    plugin.onCommand(server.entity(words[0]), new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
                } else if (words.length == 3 && words[1].equals("click")) {
                    int slot = Integer.parseInt(words[2]);
                    StubEntity player = server.entity(words[0]);
                    InventoryView view = player instanceof StubPlayer ? ((StubPlayer) player).getOpenInventory() : null;
                    if (view == null) {
                        System.out.println(words[0] + " has no inventory open");
                    } else if (slot < 0 || slot >= view.getTopInventory().getSize() + view.getBottomInventory().getSize()) {
                        System.out.println("no slot " + slot + " in " + words[0] + "'s inventory");
                    } else {
                        server.callEvent(new InventoryClickEvent(view, slot));
                    }
                } else if (words.length == 4 && words[1].equals("hit")) {
                    double damage = Double.parseDouble(words[3]);
                    StubEntity attacker = server.entity(words[0]), victim = server.entity(words[2]);
                    victim.setVelocity(null);
                    EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(attacker, victim, damage);
                    server.callEvent(hit);
                    System.out.println(words[0] + " hit " + words[2] + ": damage " + hit.getDamage() + ", cancelled " + hit.isCancelled()
                            + (victim.getVelocity() == null ? "" : ", velocity " + victim.getVelocity()));
                } else if (!line.trim().isEmpty()) {
                    System.out.println(USAGE);
                }
            } catch (NumberFormatException e) {
                System.out.println(USAGE);
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored here, whereas Bukkit throws if the plugin is not enabled.
        listeners.add(listener);
    }

    /**
     * Calls each @EventHandler method of each registered listener whose parameter takes the event.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            // Only public methods are scanned, unlike Bukkit, which also finds non-public handlers
            // declared in the listener class.
            for (Method method : listener.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                // Handlers run in registration order and priority and ignoreCancelled are not
                // read, unlike Bukkit, which orders handlers by priority and skips cancelled
                // events for ignoreCancelled handlers.
                if (!method.isAnnotationPresent(EventHandler.class) || params.length != 1 || !params[0].isInstance(event)) continue;
                try {
                    method.invoke(listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    LOG.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), cause);
                }
            }
        }
    }

    public void enable(JavaPlugin plugin, File dataFolder) {
        plugin.init(this, dataFolder);
        plugin.onEnable();
    }

    /**
     * The entity of that name, which joins on first mention: "mob:<kind>" is a mob, any other
     * name a player with the offline-mode UUID made from the name.
     */
    public StubEntity entity(String name) {
        StubEntity entity = entities.get(name);
        if (entity == null) {
            if (name.startsWith("mob:")) {
                entity = new StubEntity(name, UUID.randomUUID());
            } else {
                entity = new StubPlayer(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
                System.out.println(name + " joined the game");
            }
            entities.put(name, entity);
        }
        return entity;
    }
}
