// Stand-in for the Paper server start: enables NameMC, then takes Java at the prompt.
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
var server = Bukkit.getServer();
var console = server.getConsoleSender();
new site.nornera.nameMC.NameMC().onEnable();
