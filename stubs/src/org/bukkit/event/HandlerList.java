// Stand-in for Paper's API.
package org.bukkit.event;

import org.bukkit.Bukkit;

public final class HandlerList {
    public static void unregisterAll(Listener listener) {
        Bukkit.getServer().listeners.removeIf(listener::equals);
    }
}
