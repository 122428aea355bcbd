/*
 * On join, it recomputes the player's lives as the configured "Lives" minus their DEATHS
 * statistic. A player with none left is put into spectator mode with a notice; anyone else is told
 * how many remain. This also applies the limit to players whose count is already used up when they
 * join, for example after Lives is lowered in the config.
 */
package com.velmevan.respawnlimit.listeners;

import com.velmevan.respawnlimit.RespawnLimit;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class PLayerJoin implements Listener {

    Plugin plugin = RespawnLimit.getPlugin(RespawnLimit.class);

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent  e){

       Player p = e.getPlayer();
       int STATS = p.getStatistic(Statistic.DEATHS);
       int LIVES = plugin.getConfig().getInt("Lives");
       int LFT = LIVES - STATS;

       // Example: Lives 5 and 5 deaths gives 0, which counts as out.
       if (LFT <= 0) {
           p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" +ChatColor.GREEN+"]>> "+ChatColor.RED+"Looks like you ran out of lives");
           p.setGameMode(GameMode.SPECTATOR);
       }else {
           p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" +ChatColor.GREEN+"]>> "+ChatColor.WHITE+"You have "+ChatColor.RED+LFT+ChatColor.WHITE+ " lives left");
       }

    }
}
