// Stand-in for the Minecraft server: loads the plugin, keeps the online players and
// reads console lines that act as players would (join, op, give, die, commands).
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    /**
     * Keyed by lower-cased name, so lookups ignore case but need the whole name, unlike Bukkit's
     * getPlayer, which also matches the start of a name.
     */
    final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    public Server(File pluginsFolder, ClassLoader loader) throws ReflectiveOperationException {
        Bukkit.server = this;
        plugin = JavaPlugin.load(loader, pluginsFolder);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs one console line: join NAME, op NAME, give NAME MATERIAL AMOUNT, die NAME or NAME /command args. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].equals("join")) {
                // A repeat join reuses the same Player, keeping its statistics and items, where
                // Bukkit creates a new one each login.
                Player player = players.computeIfAbsent(words[1].toLowerCase(), name -> new Player(words[1]));
                pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (words[0].equals("op")) {
                online(words[1]).setOp(true);
            } else if (words[0].equals("give")) {
                online(words[1]).getInventory().addItem(new ItemStack(Material.getMaterial(words[2].toUpperCase()), Integer.parseInt(words[3])));
            } else if (words[0].equals("die")) {
                Player player = online(words[1]);
                // Raises DEATHS and fires only a respawn event, at once, where Bukkit fires a
                // death event first.
                player.setStatistic(Statistic.DEATHS, player.getStatistic(Statistic.DEATHS) + 1);
                pluginManager.callEvent(new PlayerRespawnEvent(player));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                String label = words[1].substring(1);
                PluginCommand command = plugin.getCommand(label);
                if (command == null) {
                    online(words[0]).sendMessage("Unknown command");
                } else {
                    command.execute(online(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
                }
            } else if (!line.isBlank()) {
                System.out.println("Use: join NAME | op NAME | give NAME MATERIAL AMOUNT | die NAME | NAME /command args");
            }
        } catch (RuntimeException e) {
            System.out.println("Error in '" + line + "': " + e);
        }
    }

    private Player online(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** Starts the server with the plugin jar named in args[0] and reads console lines until the input ends. */
    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Server server = new Server(new File("plugins"), loader);
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.handle(console.nextLine());
        }
        server.plugin.onDisable();
    }
}
