/*
 * Keeps each player's cooldown end time in a shared static map, and setupCooldown must run before
 * the other methods read that map.
 */
package com.velmevan.respawnlimit.listeners;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class CooldownManager {
    private static HashMap<Player, Long> cooldowns;

    public static void setupCooldown() {
        if (cooldowns == null) {
            cooldowns = new HashMap<Player, Long>();
        }
    }

    public static void setCooldown(Player player, int seconds) {
        cooldowns.put(player, System.currentTimeMillis() + seconds * 1000L);
    }

    public static int getCooldown(Player player) {
        long left = cooldowns.getOrDefault(player, 0L) - System.currentTimeMillis();
        // The result is rounded up, so 1500 ms left gives 2, and a player with no cooldown gives a
        // negative value.
        return (int) Math.ceil(left / 1000.0);
    }

    public static boolean checkCooldown(Player player) {
        return getCooldown(player) <= 0;
    }
}
