/*
 * Admin command that either reports a named online player's remaining lives (one argument) or
 * turns respawn reporting for that player on or off (two arguments). Turning it on records the
 * caller under the fixed key "sender" in senderMap and marks the target "true" in the Debug map;
 * the respawn debug listener reads both. Turning it off only replaces an existing entry with
 * "false", and the listener removes that entry on the target's next respawn. Any other argument
 * count does nothing.
 */
package com.velmevan.respawnlimit.commands;

import com.velmevan.respawnlimit.RespawnLimit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class debug implements CommandExecutor {
    RespawnLimit plugin;

    public debug(RespawnLimit plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        int config = plugin.getConfig().getInt("Lives");
        if (sender instanceof Player) {
            Player p = (Player) sender;
                if(p.hasPermission("RespawnLimit.admin.debug")) {
                    if (args.length == 1) {
                        // getPlayerExact needs the full name, unlike the prefix match of getPlayer
                        // used by the other commands.
                        Player target = Bukkit.getPlayerExact(args[0]);
                        if (target == null) {
                            p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" + ChatColor.GREEN + "]" + ">> " + ChatColor.RED + args[0] + " is not online");
                            return true;
                        }
                        String name = target.getDisplayName();
                        int DEATHS = target.getStatistic(Statistic.DEATHS);
                        int LFT = config - DEATHS;
                        p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" + ChatColor.GREEN + "]" + ">> " + ChatColor.WHITE + name + " has " + ChatColor.RED + LFT + ChatColor.WHITE + " lives left");
                    } else if (args.length == 2) {
                        Player target = Bukkit.getPlayerExact(args[0]);
                        if (target == null) {
                            p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" + ChatColor.GREEN + "]" + ">> " + ChatColor.RED + args[0] + " is not online");
                            return true;
                        }

                        // contains is used rather than equals, so any second argument containing
                        // "true", such as "istrue", enables debugging; an argument containing
                        // neither word does nothing.
                        if (args[1].contains("true")) {
                            // Because the key is fixed, only the most recent enabler receives
                            // reports, for every debugged target.
                            plugin.senderMap.put("sender", p);
                            plugin.Debug.put(target, "true");
                            p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" + ChatColor.GREEN + "]"+">> "+ ChatColor.GRAY + "Debugging "+ ChatColor.GREEN + "Enabled");


                        } else if(args[1].contains("false")){
                                // replace does nothing when the target has no entry, so disabling
                                // a player who was never enabled adds nothing to the map.
                                plugin.Debug.replace(target, "false");
                            p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" + ChatColor.GREEN + "]"+">> " + ChatColor.GRAY + "Debugging "+ ChatColor.RED+ "Disabled");
                        }

                    }
                    }else {
                    p.sendMessage(ChatColor.RED + "This command Only Runs for the Plugin Devloper");
                }
        }





        return true;
    }
}
