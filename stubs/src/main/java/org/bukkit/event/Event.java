// Stand-in for the Bukkit API: what a plugin manager hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
