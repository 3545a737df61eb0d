// Stand-in for the Bukkit API: an entity in the world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Entity extends CommandSender {
    UUID getUniqueId();

    Location getLocation();

    void setVelocity(Vector velocity);
}
