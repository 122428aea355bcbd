/*
 * On every respawn, it looks the player up in the plugin's Debug map, which the debug command
 * fills, and if an entry is found it sends their remaining lives to the player stored under
 * "sender". Entries whose state is "false" are dropped here, on that player's next respawn.
 */
package com.velmevan.respawnlimit.listeners;

import com.velmevan.respawnlimit.RespawnLimit;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DebugListner implements Listener {

    RespawnLimit plugin;

    public DebugListner(RespawnLimit plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(PlayerRespawnEvent e){

        Player sender = plugin.senderMap.get("sender");
        int config = plugin.getConfig().getInt("Lives");
        Player player = e.getPlayer();
        if (plugin.Debug.containsKey(player)){


            if(plugin.Debug.containsValue("true")) {
                // Lives are read at respawn time, using the same Lives minus DEATHS rule as the
                // other handlers.
                int deaths = player.getStatistic(Statistic.DEATHS);
                int LFT = config - deaths;
                String name = player.getDisplayName();

                sender.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" +ChatColor.GREEN+"]>> "+ChatColor.WHITE+name+" has "+ChatColor.RED+LFT+" lives left");




            }else if(plugin.Debug.containsValue("false")) {
                plugin.Debug.remove(e.getPlayer());

            }
        }
    }
}
