// Stand-in server: hands events to the plug-in's listeners and enables the plug-in.
package stubs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StubServer implements Server, PluginManager {
    private static final Logger LOG = Logger.getLogger("Server");
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<String, StubEntity> entities = new HashMap<String, StubEntity>();

    public PluginManager getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Calls each @EventHandler method of each registered listener whose parameter takes the event.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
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
