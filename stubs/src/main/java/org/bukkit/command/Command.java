// Stand-in for the Bukkit API: a command that a plug-in declares; the plug-in reads nothing of it.
package org.bukkit.command;

public class Command {
    public Command(String name) {
    }
}
