/*
 * Handles each respawn. It computes remaining lives as the configured "Lives" minus the DEATHS
 * statistic read at respawn time, puts a player with none left into spectator mode, and otherwise
 * tells them how many remain.
 */
package com.velmevan.respawnlimit.listeners;

import com.velmevan.respawnlimit.RespawnLimit;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;

public class PlayerDeath implements Listener {

    Plugin plugin = RespawnLimit.getPlugin(RespawnLimit.class);

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e){
        //creating the inital vars
        Player p = e.getPlayer();
        int config = plugin.getConfig().getInt("Lives");
        int DEATHS = p.getStatistic(Statistic.DEATHS);
        // Example: Lives 3 and 3 recorded deaths gives 0, so the player becomes a spectator
        // instead of playing on.
        int LivesLeft = config - DEATHS;
        if(LivesLeft <= 0) {
            //if they have 0 lives or fewer

            p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" + ChatColor.GREEN + "]" + ">> " + ChatColor.RED + "You are out of lives");
            p.setGameMode(GameMode.SPECTATOR);
            // updateCommands resends the available command list to the client after the game mode
            // change.
            p.updateCommands();

        }else {
            //all other lives values add a message

                p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" +ChatColor.GREEN+ "]" + ">> " + ChatColor.WHITE + "You Have " + ChatColor.RED + LivesLeft +ChatColor.WHITE+" lives left");


        }
    }
}
