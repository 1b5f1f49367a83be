// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

/**
 * Paper's Player is an interface; this stub is a class.
 */
public class Player extends CommandSender {
    private final UUID uniqueId;

    public Player(String name, UUID uniqueId) {
        super(name);
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }
}
