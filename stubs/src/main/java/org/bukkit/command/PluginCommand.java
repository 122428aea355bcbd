// Stand-in for the Bukkit server API: a command that plugin.yml declares, run through its executor.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, List<String> aliases) {
        super(name, aliases);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // No permission check here; Bukkit first tests the permission plugin.yml gives.
        return executor.onCommand(sender, this, label, args);
    }
}
