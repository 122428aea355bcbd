/*
 * Tests the plugin end to end through the stub Server. Each test may write a config, then builds a
 * server that loads and enables the plugin. It then feeds console lines that join, op, give to or
 * kill players or run their commands. Finally it checks the messages, death counts, game modes and
 * items that result, read straight from the stub Player objects.
 */
package com.velmevan.respawnlimit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RespawnLimitTest {
    @TempDir
    File plugins;
    Server server;

    /** Enables the plugin as the server does, with Lives: 3 saved first when threeLives. */
    void start(boolean threeLives) throws Exception {
        // The config is written before the server is built, because building the server enables
        // the plugin. The stub reads a saved config.yml over the jar's one, and saveDefaultConfig
        // leaves an existing file in place.
        if (threeLives) {
            // Files.writeString does not create folders, so the plugin's folder is made first.
            new File(plugins, "RespawnLimit").mkdirs();
            Files.writeString(new File(plugins, "RespawnLimit/config.yml").toPath(), "Lives: 3\n");
        }
        // Constructing the server also points the static Bukkit.server at it, which is how
        // player() and the plugin reach it.
        server = new Server(plugins, getClass().getClassLoader());
    }

    void run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
    }

    Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    /**
     * Throws if the player has been told nothing yet.
     */
    String last(String name) {
        List<String> messages = player(name).getMessages();
        return messages.get(messages.size() - 1);
    }

    @Test
    void enablingSavesConfigAndGivesEachCommandItsExecutor() throws Exception {
        start(false);
        assertTrue(new File(plugins, "RespawnLimit/config.yml").exists());
        run("join Bob");
        // Passes when a command adds any message. A command with no executor throws inside handle,
        // which only prints the error, so it adds no message.
        for (String command : List.of("livesleft", "revive", "rhelp", "resetLives", "rldebug")) {
            int told = player("Bob").getMessages().size();
            run("Bob /" + command);
            assertTrue(player("Bob").getMessages().size() > told, command);
        }
    }

    @Test
    void joiningTellsLivesLeftOrMakesSpectator() throws Exception {
        start(false);
        run("join Bob");
        assertEquals("[RSL]>> You have 5 lives left", last("Bob"));
        // The first join reports five lives, so five deaths leave none. Carol's seven deaths check
        // that more deaths than lives also count as out.
        player("Bob").setStatistic(Statistic.DEATHS, 5);
        run("join Bob");
        assertEquals("[RSL]>> Looks like you ran out of lives", last("Bob"));
        assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
        run("join Carol");
        player("Carol").setStatistic(Statistic.DEATHS, 7);
        run("join Carol");
        assertEquals(GameMode.SPECTATOR, player("Carol").getGameMode());
    }

    @Test
    void respawningTellsLivesLeftOrMakesSpectator() throws Exception {
        start(false);
        // die adds one death before firing the respawn, so the handler already sees the new count.
        run("join Bob", "die Bob");
        assertEquals("[RSL]>> You Have 4 lives left", last("Bob"));
        assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
        run("die Bob", "die Bob", "die Bob", "die Bob");
        assertEquals("[RSL]>> You are out of lives", last("Bob"));
        assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
        run("join Carol");
        player("Carol").setStatistic(Statistic.DEATHS, 6);
        run("die Carol");
        assertEquals("[RSL]>> You are out of lives", last("Carol"));
        assertEquals(GameMode.SPECTATOR, player("Carol").getGameMode());
    }

    @Test
    void livesleftAndItsAliasTellLivesLeft() throws Exception {
        start(false);
        run("join Bob", "die Bob", "Bob /livesleft");
        assertEquals("You Have 4  Lives Left", last("Bob"));
        // LFT is matched against the command's aliases ignoring case.
        run("die Bob", "Bob /LFT");
        assertEquals("You Have 3  Lives Left", last("Bob"));
        // Six deaths exceed the five lives, so asking for the count also makes Bob a spectator.
        player("Bob").setStatistic(Statistic.DEATHS, 6);
        run("Bob /lft");
        assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
    }

    @Test
    void reviveTakesTheItemsAndRevives() throws Exception {
        start(true);
        // With three lives, three deaths leave Bob none, and Alice's ten diamonds pay for the
        // revive.
        run("join Alice", "join Bob", "die Bob", "die Bob", "die Bob", "give Alice diamond 10", "Alice /revive Bob");
        assertEquals(0, player("Bob").getStatistic(Statistic.DEATHS));
        assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
        assertFalse(player("Alice").getInventory().containsAtLeast(new ItemStack(Material.DIAMOND), 1));
        // A second revive, by Carol, who has not revived before, restores Bob again after four
        // deaths.
        run("die Bob", "die Bob", "die Bob", "die Bob", "join Carol", "give Carol diamond 10", "Carol /revive Bob");
        assertEquals(0, player("Bob").getStatistic(Statistic.DEATHS));
    }

    @Test
    void reviveRefusesWithoutItemsLivesNameOrCooldown() throws Exception {
        start(true);
        // Carol holds nine diamonds, one short of the ten the reply asks for.
        run("join Alice", "join Bob", "join Carol", "die Bob", "die Bob", "die Bob", "give Carol diamond 9");
        run("Carol /revive Bob");
        assertEquals("You need 10 DIAMOND to revive a player", last("Carol"));
        // Carol has no deaths, so her three lives are full and she cannot be revived.
        run("Alice /revive Carol");
        assertEquals("You Can't Revive this player as they only have  3 Lives Left", last("Alice"));
        run("Carol /revive");
        // Carol's failed attempt above left her on a cooldown, which is reported before the
        // missing name. The range allows for time passed, since getCooldown rounds up.
        assertTrue(last("Carol").matches("You Cannot oo this for another ([1-9]|10) seconds"));
        run("Bob /revive");
        assertEquals("You Need to specify a player", last("Bob"));
        // The refusals change nothing: Bob stays a spectator and Carol keeps her nine diamonds.
        assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
        assertTrue(player("Carol").getInventory().containsAtLeast(new ItemStack(Material.DIAMOND), 9));
        run("join Dave", "Dave /revive Nobody");
        assertEquals("Nobody is not online", last("Dave"));
    }

    @Test
    void rhelpShowsAdminLinesOnlyWithPermission() throws Exception {
        start(false);
        // In the stub, op gives Alice every permission, while Bob has none.
        run("join Alice", "join Bob", "op Alice", "Alice /rhelp", "Bob /rhelp");
        assertEquals("/setLives <player> <number> Sets the Number of Lives", last("Alice"));
        assertTrue(player("Bob").getMessages().contains(" To Revive a Player you Must have 10 Diamonds"));
        assertFalse(String.join("\n", player("Bob").getMessages()).contains("Admin Commands"));
    }

    @Test
    void resetLivesRevivesAndTellsWhoDidIt() throws Exception {
        start(false);
        // Five deaths use up the default five lives.
        run("join Alice", "join Bob", "op Alice", "die Bob", "die Bob", "die Bob", "die Bob", "die Bob", "Alice /resetLives Bob");
        assertEquals(0, player("Bob").getStatistic(Statistic.DEATHS));
        assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
        assertEquals("[RSL]>> Your lives have been reset by Alice", last("Bob"));
        run("Alice /resetLives Nobody");
        assertEquals("[RSL]>> Nobody is not online", last("Alice"));
    }

    @Test
    void rldebugShowsLivesAndWatchesRespawns() throws Exception {
        start(true);
        run("join Alice", "join Bob", "op Alice", "die Bob", "Alice /rldebug Bob");
        assertEquals("[RSL]>> Bob has 2 lives left", last("Alice"));
        // With watching on, Bob's next death is reported to Alice.
        run("Alice /rldebug Bob true", "die Bob");
        assertEquals("[RSL]>> Bob has 1 lives left", last("Alice"));
        // After false, Bob's death sends Alice no count, so the disabling reply stays her last
        // message.
        run("Alice /rldebug Bob false", "die Bob");
        assertEquals("[RSL]>> Debugging Disabled", last("Alice"));
        run("Alice /rldebug Nobody");
        assertEquals("[RSL]>> Nobody is not online", last("Alice"));
        run("Alice /rldebug Nobody true");
        assertEquals("[RSL]>> Nobody is not online", last("Alice"));
    }

    @Test
    void adminCommandsNeedTheirPermission() throws Exception {
        start(false);
        // Bob is not op, so the stub denies him every permission and his one death stays on
        // record.
        run("join Bob", "die Bob", "Bob /resetLives Bob");
        assertEquals("[RSL]>> You Do not have permission to run this command", last("Bob"));
        assertEquals(1, player("Bob").getStatistic(Statistic.DEATHS));
        run("Bob /rldebug Bob");
        assertEquals("This command Only Runs for the Plugin Devloper", last("Bob"));
    }
}
