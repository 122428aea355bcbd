// Stand-in for the Bukkit server API: the player statistics the plugin reads.
package org.bukkit;

public enum Statistic {
    DEATHS
}
