/*
 * Prints a fixed help text to a player who runs the command, and adds an admin section only for
 * holders of the RespawnLimit.help permission. Senders that are not players, such as the console,
 * get no output.
 */
package com.velmevan.respawnlimit.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HELPCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player){
            Player p = (Player) sender;
                p.sendMessage(ChatColor.GOLD +"|================RespawnLimit Commands=================|");
                p.sendMessage(ChatColor.GREEN +" To Revive a Player you Must have 10 Diamonds");
                p.sendMessage(ChatColor.GREEN +" To Revive a Player you have to run /revive <player>");
                p.sendMessage(ChatColor.GREEN +" To Check How many lives you have do /lft or /livesleft") ;
                p.sendMessage(ChatColor.GOLD +"|====================================================|");

                    // The permission gates only the extra lines; the player section above is shown
                    // to everyone.
                    if (p.hasPermission("RespawnLimit.help")){
                        p.sendMessage(ChatColor.RED + "                              Admin Commands");
                        p.sendMessage(ChatColor.GOLD +"/restLives <player> Resets the Deaths of the Player to 0");
                        p.sendMessage(ChatColor.GOLD +"/setLives <player> <number> Sets the Number of Lives");
                    }

        }

        // Returning true in every case means Bukkit never shows the command's usage message, even
        // when the sender is not a player.
        return true;
    }
}
