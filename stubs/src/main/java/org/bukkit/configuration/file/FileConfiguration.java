// Stand-in for the Bukkit server API: a plugin's settings, read from YAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    /** Reads the YAML over the values already held. */
    public void load(InputStream in) {
        Map<String, Object> read = new Yaml().load(in);
        if (read != null) {
            values.putAll(read);
        }
    }

    public FileConfiguration options() {
        return this;
    }

    /** Whether saving writes the defaults too: the stand-in never saves a configuration. */
    public boolean copyDefaults() {
        return false;
    }

    public int getInt(String path) {
        // Top-level keys only; Bukkit also reads dotted paths.
        return values.get(path) instanceof Number number ? number.intValue() : 0;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
