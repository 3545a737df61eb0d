// Stand-in server: an entity that faces yaw 0, pitch 0 and prints what it is sent.
package stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class StubEntity implements Entity {
    private final String name;
    private final UUID id;
    private final List<String> messages = new ArrayList<String>();
    private Vector velocity;

    public StubEntity(String name, UUID id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return new Location(0, 0);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(name + " <- " + plain(message));
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public Vector getVelocity() {
        return velocity;
    }

    /**
     * The text without its colour codes, as a player reads it.
     */
    static String plain(String text) {
        return text == null ? null : text.replaceAll("\u00a7.", "");
    }
}
