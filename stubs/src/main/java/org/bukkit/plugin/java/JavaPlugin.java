// Stand-in for the Bukkit server API: the plugin base class, and the loader that reads
// plugin.yml, creates the main class named there and enables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin enabled;
    private final List<PluginCommand> commands = new ArrayList<>();
    private File configFile;
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    public static JavaPlugin load(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, command) ->
                plugin.commands.add(new PluginCommand(name, command.getOrDefault("aliases", List.of()))));
        plugin.configFile = new File(new File(pluginsFolder, (String) description.get("name")), "config.yml");
        enabled = plugin;
        // Enabled at once with no onLoad call, unlike Bukkit.
        plugin.onEnable();
        return plugin;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Casts the last loaded plugin; Bukkit finds it by class loader.
        return clazz.cast(enabled);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The command that plugin.yml declares under this name or alias, or null. */
    public PluginCommand getCommand(String name) {
        return commands.stream().filter(command -> command.isNamed(name)).findFirst().orElse(null);
    }

    /** The jar's config.yml, with the saved config.yml read over it. */
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            config.load(getClass().getClassLoader().getResourceAsStream("config.yml"));
            if (configFile.exists()) {
                try (InputStream in = new FileInputStream(configFile)) {
                    config.load(in);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return config;
    }

    /** Copies the jar's config.yml to the plugin's folder when none is saved there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
