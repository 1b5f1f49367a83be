// Stand-in for Paper's API.
package org.bukkit.command;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

public class CommandSender {
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Prints to standard output even for players, unlike Paper.
     */
    public void sendMessage(Component message) {
        System.out.println("[to " + name + "] " + MiniMessage.miniMessage().serialize(message));
    }
}
