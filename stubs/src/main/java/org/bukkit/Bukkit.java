// Stand-in for the Bukkit server API: static access to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(String name) {
        // Exact name only here; Bukkit also matches name prefixes.
        return server.players.get(name.toLowerCase());
    }

    public static Player getPlayerExact(String name) {
        return getPlayer(name);
    }
}
