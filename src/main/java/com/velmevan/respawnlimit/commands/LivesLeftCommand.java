/*
 * Reports the calling player's remaining lives, computed as the configured "Lives" minus their
 * DEATHS statistic, and switches them to spectator if none remain. The config is read on each
 * call, so changes to the loaded value are seen at once.
 */
package com.velmevan.respawnlimit.commands;

import com.velmevan.respawnlimit.RespawnLimit;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LivesLeftCommand implements CommandExecutor {
    RespawnLimit plugin;

    public LivesLeftCommand(RespawnLimit plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            int config = plugin.getConfig().getInt("Lives");
            int DEATHS = p.getStatistic(Statistic.DEATHS);
            // Example: Lives 3 and 5 deaths gives -2, which the check below treats as out of
            // lives, the same as 0.
            int LFT = config - DEATHS;

            if (LFT <= 0) {
                p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Looks like you ran out of Lives");
                p.setGameMode(GameMode.SPECTATOR);
            
            } else {
                p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You Have " + LFT + "  Lives Left");
            
            }
        }

        return true;
    }
}
