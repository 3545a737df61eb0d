// Stand-in for the Bukkit API: whoever can send a command and be sent messages.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);
}
