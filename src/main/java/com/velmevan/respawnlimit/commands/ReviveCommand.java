/*
 * Lets a player revive an online player who has no lives left by paying a configured item stack.
 * The payer loses ITEM-REMOVE-AMMOUNT of the REVIVE-ITEM material, and the target's DEATHS
 * statistic is zeroed and their game mode set to survival. CooldownManager is set up and checked
 * before the arguments are looked at, so setCooldown is called even when no name or an offline
 * name is given. Naming oneself and naming another follow the same steps and differ only in who is
 * told about a refusal.
 */
package com.velmevan.respawnlimit.commands;

import com.velmevan.respawnlimit.RespawnLimit;
import com.velmevan.respawnlimit.listeners.CooldownManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ReviveCommand implements CommandExecutor {

    Plugin plugin = RespawnLimit.getPlugin(RespawnLimit.class);
    /**
     * Read once when the executor is built in onEnable, so later changes to "Lives" in the loaded
     * config are not seen here, while the item name and amount below are read on each call.
     */
    int Config = plugin.getConfig().getInt("Lives");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            CooldownManager.setupCooldown();
            Player p = (Player) sender;
            int DEATHS = p.getStatistic(Statistic.DEATHS);
            int LFT = Config - DEATHS;
            String ITEM = plugin.getConfig().getString("REVIVE-ITEM");
            String name = p.getDisplayName();
            int ItemAmmount = plugin.getConfig().getInt("ITEM-REMOVE-AMMOUNT");
            if (CooldownManager.checkCooldown(p)) {
                CooldownManager.setCooldown(p, 10);


                    if (args.length > 0) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            p.sendMessage(args[0] + " is not online");
                            return true;
                        }

                        // Self-revive branch: it runs the same checks as the other branch, but a
                        // target with lives left gets the refusal only as the target message.
                        if(target == sender){
                            int TSTATS1 = target.getStatistic(Statistic.DEATHS);
                            int TLFT1 = Config - TSTATS1;

                            // The item check runs only when the target is out of lives. Example:
                            // with Lives 3 and 3 deaths the result is 0, so a player holding fewer
                            // than the configured amount is told what is needed and nothing
                            // changes.
                            if (TLFT1 <= 0 && !p.getInventory().containsAtLeast(new ItemStack(Material.getMaterial(ITEM)), ItemAmmount)) {
                                p.sendMessage("You need " + ItemAmmount + " " + ITEM + " to revive a player");
                            } else if (TLFT1 <= 0) {
                                p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Reviveing " + args[0]);
                                // Items are taken before the target is reset; containsAtLeast in
                                // the earlier branch confirmed that the full amount is present.
                                p.getInventory().removeItem(new ItemStack(Material.getMaterial(ITEM),ItemAmmount));
                                p.updateInventory();
                                // Zeroing DEATHS restores the full configured count, since every
                                // handler in this plugin derives remaining lives as Lives minus
                                // this statistic.
                                target.setStatistic(Statistic.DEATHS, 0);
                                target.setGameMode(GameMode.SURVIVAL);
                                target.sendMessage("Your Lives Have been Rest by  " + name + " You Should thank them");
                                System.out.println("TARGET PLAYER LIVES = " + TLFT1);

                            } else {

                                target.sendMessage("You Can't Be Revived as you  only have  " + TLFT1 + " Lives Left");
                                System.out.println("TARGET PLAYER LIVES = " + TLFT1);
                            }
                        }else{
                            int TSTATS = target.getStatistic(Statistic.DEATHS);
                            int TLFT = Config - TSTATS;

                            // This applies the same rule as the self branch: the inventory is
                            // checked only for a target who is out of lives.
                            if (TLFT <= 0 && !p.getInventory().containsAtLeast(new ItemStack(Material.getMaterial(ITEM)), ItemAmmount)) {
                                p.sendMessage("You need " + ItemAmmount + " " + ITEM + " to revive a player");
                            } else if (TLFT <= 0) {
                                p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Reviveing " + args[0]);
                                p.getInventory().removeItem(new ItemStack(Material.getMaterial(ITEM),ItemAmmount));
                                p.updateInventory();
                                target.setStatistic(Statistic.DEATHS, 0);
                                target.setGameMode(GameMode.SURVIVAL);
                                target.sendMessage("Your Lives Have been Rest by  " + name + " You Should thank them");
                                System.out.println("TARGET PLAYER LIVES = " + TLFT);

                            } else {
                                // Both sides are told and no items are taken. Example: Lives 3
                                // with 1 death reports 2 lives left.
                                p.sendMessage("You Can't Revive this player as they only have  " + TLFT + " Lives Left");
                                target.sendMessage("You Can't Be Revived as you  only have  " + TLFT + " Lives Left");
                                System.out.println("TARGET PLAYER LIVES = " + TLFT);


                            }
                        }
                    } else if (args.length == 0) {
                        p.sendMessage("You Need to specify a player");
                    }
            }else{
                // Reached when checkCooldown rejects the player; the remaining time shown comes
                // from getCooldown.
                p.sendMessage("You Cannot oo this for another "+CooldownManager.getCooldown(p)+" seconds");
            }

        }
        return true;

    }
}
