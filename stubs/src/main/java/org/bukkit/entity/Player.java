// Stand-in for the Bukkit server API: an online player; what they are told is printed with their name.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import org.bukkit.GameMode;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    public void setStatistic(Statistic statistic, int value) {
        statistics.put(statistic, value);
    }

    /** Keeps and prints the message as the player reads it, without colour codes. */
    @Override
    public void sendMessage(String message) {
        String text = message.replaceAll("\u00a7.", "");
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }

    public List<String> getMessages() {
        return messages;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        System.out.println(name + " is now in " + gameMode);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** An op has every permission, others none. */
    @Override
    public boolean hasPermission(String permission) {
        // Bukkit also gives non-ops any permission whose default is true.
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Nothing to send to a client here. */
    public void updateCommands() {
    }

    /** Nothing to send to a client here. */
    public void updateInventory() {
    }
}
