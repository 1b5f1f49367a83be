/*
 * Drives the NameMC plugin end to end on the stub server against a local HTTP likes service. start
 * enables the plugin so it writes a fresh config, records each give command in ran and marks Steve
 * and Alex as having liked. Each test rewrites config.yml, reloads it through namemcreload, then
 * polls ran for rewards and told for messages to Steve.
 */
package site.nornera.nameMC;

import com.namemc.NameMcApi;

import java.nio.file.*;
import java.util.UUID;
import java.util.concurrent.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.*;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

public class NameMCTest {
    /**
     * The stub JavaPlugin reads this file, under plugins/ plus the plugin's class name, on every
     * reload.
     */
    static final Path CONFIG = Path.of("plugins/NameMC/config.yml");
    static final String API = "api-link: http://localhost:25987/server/{server}/likes?profile={uuid}\n";
    static final Server server = Bukkit.getServer();
    static final CommandSender console = server.getConsoleSender();
    static final BlockingQueue<String> ran = new LinkedBlockingQueue<>(), told = new LinkedBlockingQueue<>();
    /**
     * UUID(0, 1) matches the first profile liked in start, and overriding sendMessage queues each
     * message to Steve as MiniMessage text in told.
     */
    static final Player steve = new Player("Steve", new UUID(0, 1)) {
        public void sendMessage(Component message) {
            told.add(MiniMessage.miniMessage().serialize(message));
        }
    };

    // As stubs/server.jsh, beside an API where Steve and Alex liked the server
    @BeforeClass
    public static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        new NameMC().onEnable();
        assertTrue(Files.exists(CONFIG));
        // Registered so the plugin's rewards land in ran as sender name plus arguments instead of
        // being printed as unknown commands.
        server.register("give", (source, args) -> ran.add(source.getSender().getName() + " " + String.join(" ", args)));
        NameMcApi.main(new String[] {"25987", "play.server.example/00000000000000000000000000000001", "play.server.example/00000000000000000000000000000002"});
    }

    static boolean configure(String settings, CommandSender sender) throws Exception {
        Files.writeString(CONFIG, settings);
        // False only when the stub server refuses a player a command that has a permission.
        return server.dispatchCommand(sender, "namemcreload");
    }

    @Test
    public void namemcRewardsWhoLikedAndTellsApiErrors() throws Exception {
        configure(API, console);
        // Notch's UUID was never marked as liked, so the first reward in ran must be Steve's.
        server.dispatchCommand(new Player("Notch", new UUID(0, 3)), "namemc");
        server.dispatchCommand(steve, "namemc");
        assertEquals("CONSOLE Steve diamond 1", ran.poll(5, SECONDS));
        server.dispatchCommand(steve, "namemc");
        assertNull(ran.poll(1, SECONDS));
        // Nothing listens on port 1, so the check fails and the configured error message reaches
        // Steve.
        configure("api-link: http://localhost:1/\nerror-message: Try later", console);
        server.dispatchCommand(steve, "namemc");
        assertEquals("Try later", told.poll(5, SECONDS));
    }

    @Test
    public void joinCheckFollowsConsoleReloads() throws Exception {
        Player alex = new Player("Alex", new UUID(0, 2));
        // Players are refused commands with a permission, so the file changes but the loaded
        // settings do not.
        assertFalse(configure(API + "check-join-event: true", steve));
        server.callEvent(new PlayerJoinEvent(alex));
        assertNull(ran.poll(1, SECONDS));
        configure(API + "check-join-event: true", console);
        configure(API, console);
        server.callEvent(new PlayerJoinEvent(alex));
        assertNull(ran.poll(1, SECONDS));
        configure(API + "check-join-event: true", console);
        server.callEvent(new PlayerJoinEvent(alex));
        assertEquals("CONSOLE Alex diamond 1", ran.poll(5, SECONDS));
    }
}
