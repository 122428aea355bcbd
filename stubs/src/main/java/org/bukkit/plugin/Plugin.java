// Stand-in for the Bukkit server API: a plugin, as listeners and commands hold it.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    FileConfiguration getConfig();
}
