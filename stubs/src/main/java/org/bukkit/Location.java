// Stand-in for the Bukkit API: a location reduced to where it faces.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final float yaw;
    private final float pitch;

    public Location(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * The unit vector that yaw and pitch (in degrees) face: yaw 0 faces +z, pitch 90 faces down.
     */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        double horizontal = Math.cos(pitchRad);
        return new Vector(-horizontal * Math.sin(yawRad), -Math.sin(pitchRad), horizontal * Math.cos(yawRad));
    }
}
