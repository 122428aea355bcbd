package com.velmevan.respawnlimit.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Admin command that zeros a target's death statistic and puts them in survival, with no item cost
 * and no lives check.
 */
public class resetDeathsCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player p = (Player) sender;
            if (p.hasPermission("RespawnLimit.admin.resetLives")){
                // With no argument the command does nothing and sends no message.
                if (args.length > 0){
                Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" +ChatColor.GREEN+"]>> "+ChatColor.RED+args[0]+" is not online");
                        return true;
                    }
                    target.setStatistic(Statistic.DEATHS, 0);
                    // This is the admin's display name, shown to the target.
                    String name = p.getDisplayName();
                    target.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" +ChatColor.GREEN+"]>> Your lives have been reset by "+ ChatColor.WHITE+name);
                    target.setGameMode(GameMode.SURVIVAL);
                }
            }else{
                p.sendMessage(ChatColor.GREEN + "[" + ChatColor.GOLD + "RSL" +ChatColor.GREEN+"]>> "+ChatColor.RED+"You Do not have permission to run this command");
            }

        }



        return true;
    }
}
