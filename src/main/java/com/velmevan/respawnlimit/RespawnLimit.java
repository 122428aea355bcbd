/*
 * Plugin entry point: on enable it writes the bundled default config, registers the respawn, join
 * and debug listeners, and wires each command name to its executor. The two public maps are shared
 * state, written by the debug command and read by the respawn debug listener, which is why both
 * receive this instance. Every lives figure elsewhere is computed on the spot as the configured
 * "Lives" value minus the player's DEATHS statistic; no count is stored here.
 */
package com.velmevan.respawnlimit;

import com.velmevan.respawnlimit.commands.HELPCommand;
import com.velmevan.respawnlimit.commands.LivesLeftCommand;
import com.velmevan.respawnlimit.commands.ReviveCommand;
import com.velmevan.respawnlimit.commands.debug;
import com.velmevan.respawnlimit.commands.resetDeathsCommand;
import com.velmevan.respawnlimit.listeners.DebugListner;
import com.velmevan.respawnlimit.listeners.PLayerJoin;
import com.velmevan.respawnlimit.listeners.PlayerDeath;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class RespawnLimit extends JavaPlugin {
    /**
     * Maps a debugged player to "true" or "false" as set by the debug command.
     */
    public HashMap<Player, String> Debug = new HashMap<Player, String>();
    /**
     * Holds a single entry under the key "sender": the player who last enabled debugging.
     */
    public HashMap<String, Player> senderMap = new HashMap<String, Player>();

    @Override
    public void onEnable() {

        getConfig().options().copyDefaults();
        saveDefaultConfig();

        getServer().getPluginManager().registerEvents(new PlayerDeath(),this);
        getServer().getPluginManager().registerEvents(new PLayerJoin(),this);

        // getCommand returns null for a name not declared in plugin.yml, so each name here must be
        // listed there or enabling fails.
        getCommand("livesleft").setExecutor(new LivesLeftCommand(this));
        getCommand("revive").setExecutor(new ReviveCommand());
        getCommand("rhelp").setExecutor(new HELPCommand());
        getCommand("resetLives").setExecutor(new resetDeathsCommand());
        getCommand("rldebug").setExecutor(new debug(this));

        getServer().getPluginManager().registerEvents(new DebugListner(this),this);
    }

    @Override
    public void onDisable() {


    }
}
