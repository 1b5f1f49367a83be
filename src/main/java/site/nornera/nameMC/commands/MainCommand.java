/*
 * Handles the player command: non-player senders are ignored, and for a player the like lookup
 * runs on an async task through the shared manager, which dispatches the configured reward
 * commands when the lookup returns true. A failed HTTP request is reported to the player with the
 * configured error message.
 */
package site.nornera.nameMC.commands;

import io.papermc.paper.command.brigadier.BasicCommand;
import io.papermc.paper.command.brigadier.CommandSourceStack;

import java.io.IOException;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import site.nornera.nameMC.NameMC;
import site.nornera.nameMC.managers.VerifyLikeManager;

/**
 * @implNote The main Command
 *
 * @param verifyLikeManager {@link VerifyLikeManager} instance
 * @param plugin {@link NameMC} plugin instance
**/
public final class MainCommand implements BasicCommand {
    private final VerifyLikeManager verifyLikeManager;
    private final NameMC plugin;
    
    public MainCommand(VerifyLikeManager verifyLikeManager, NameMC plugin) {
        this.verifyLikeManager = verifyLikeManager;
        this.plugin = plugin;
    }
    
    @Override
    public void execute(@NotNull CommandSourceStack source, @NotNull String[] args) {
        // Console and other non-player senders get no reply at all.
        if(!(source.getSender() instanceof Player player)) return;
        
        // Checking verify status asynchronous for don't block main thread
        plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
            try {
                // checkLikePlayer blocks on network I/O, hence the async task; executeCommands
                // schedules each reward command back on the main thread and pays a player only
                // once per server run.
                if(verifyLikeManager.checkLikePlayer(player.getUniqueId())){
                    verifyLikeManager.executeCommands(player);
                }
            } catch (IOException exception) {
                // Uses a built-in MiniMessage string when error-message is missing from the
                // config.
                player.sendMessage(MiniMessage.miniMessage().deserialize(plugin.getConfig().getString("error-message", "<red>Hubo un error al verificar tu like en NameMC, por favor intente m\u00e1s tarde.")));
            }
        });
    }
}
