// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    /**
     * Named after the class, where Paper uses the name in the plugin's description.
     */
    private final Path dataFolder = Path.of("plugins", getClass().getSimpleName());
    private FileConfiguration config;

    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Server getLifecycleManager() {
        return getServer();
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    // The saved config.yml's keys over the jar's
    public void reloadConfig() {
        config = new FileConfiguration();
        config.load(getClass().getResourceAsStream("/config.yml"));
        try (InputStream in = Files.newInputStream(dataFolder.resolve("config.yml"))) {
            config.load(in);
        } catch (IOException notSaved) {
        }
    }

    public void saveResource(String path, boolean replace) {
        Path file = dataFolder.resolve(path);
        try (InputStream in = getClass().getResourceAsStream("/" + path)) {
            // An existing file is skipped silently, where Bukkit logs a warning.
            if (replace || !Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
