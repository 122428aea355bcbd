// Stand-in for the Bukkit server API: a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}
