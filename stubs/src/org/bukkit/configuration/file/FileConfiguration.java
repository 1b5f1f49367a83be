// Stand-in for Paper's API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public void load(InputStream in) {
        Map<String, Object> loaded = new Yaml().load(in);
        if (loaded != null) values.putAll(loaded);
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean value ? value : def;
    }

    public String getString(String path, String def) {
        // A missing key with a null default gives the text "null", where Bukkit returns null.
        return String.valueOf(values.getOrDefault(path, def));
    }

    public List<String> getStringList(String path) {
        return (List<String>) values.getOrDefault(path, List.of());
    }
}
