package site.nornera.nameMC.managers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.jetbrains.annotations.NotNull;

import site.nornera.nameMC.NameMC;

/**
 * @implNote Verify Like Manager
 *
 * @param plugin {@link NameMC} plugin instance
**/
public record VerifyLikeManager(NameMC plugin) implements Listener {
    // Players rewarded since the start, so a like pays out once
    private static final Set<UUID> rewarded = ConcurrentHashMap.newKeySet();

    public VerifyLikeManager(NameMC plugin) {
        this.plugin = plugin;
        if(plugin.getConfig().getBoolean("check-join-event", false)){
            plugin.getServer().getPluginManager().registerEvents(this, plugin);
        }
    }

    /**
     * Method for checking if the user has like in the configured NameMC server using the API
     *
     * @param uuid The UUID of the player that will be checked
     * @return If the player has or not like in the configured NameMC server.
     * @throws IOException Throw an exception if an error occurs in the HTTP Request
    **/
    public boolean checkLikePlayer(@NotNull UUID uuid) throws IOException{
        URL url = URI.create(plugin.getConfig().getString("api-link", "https://api.namemc.com/server/{server}/likes?profile={uuid}")
                .replace("{uuid}", uuid.toString().replace("-", ""))
                .replace("{server}", plugin.getConfig().getString("ip-server", "play.server.example"))).toURL();
        HttpURLConnection connection  = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            return Boolean.parseBoolean(reader.readLine());
        }
    }

    /**
     * Method for executing commands store in the config file with the "{player}" placeholder
     *
     * @param player The player that verified has like
    **/
    public void executeCommands(Player player){
        List<String> commands = plugin.getConfig().getStringList("commands");
        if(commands.isEmpty()){
            plugin.getLogger().info("The list of commands to execute is null.");
            return;
        }
        if(!rewarded.add(player.getUniqueId())) return;
        for(String cmd : commands){
            Bukkit.getScheduler().runTask(plugin, () -> {
                plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), cmd.replace("{player}", player.getName()));
            });
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
            Player player = event.getPlayer();
            try {
                if(checkLikePlayer(player.getUniqueId())){
                    executeCommands(player);
                }
            } catch (IOException exception) {
                player.sendMessage(MiniMessage.miniMessage().deserialize(plugin.getConfig().getString("error-message", "<red>Hubo un error al verificar tu like en NameMC, por favor intente m\u00e1s tarde.")));
            }
        });
    }
}
