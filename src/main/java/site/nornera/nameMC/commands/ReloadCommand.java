/*
 * Reloads config.yml and brings the join listener in line with the new check-join-event value,
 * then confirms to the sender; requires the namemc.command.reload permission.
 */
package site.nornera.nameMC.commands;

import io.papermc.paper.command.brigadier.BasicCommand;
import io.papermc.paper.command.brigadier.CommandSourceStack;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

import site.nornera.nameMC.NameMC;
import site.nornera.nameMC.managers.VerifyLikeManager;

/**
 * @implNote Reload Command
 *
 * @param plugin {@link NameMC} plugin instance
 * @param verifyLikeManager {@link VerifyLikeManager} plugin instance
**/
public record ReloadCommand(NameMC plugin, VerifyLikeManager verifyLikeManager) implements BasicCommand {
    @Override
    public void execute(@NotNull CommandSourceStack ctx, @NotNull String[] args) {
        // Must come first so the check below reads the freshly loaded value.
        plugin.reloadConfig();
        // Both branches unregister: when enabled, so repeated reloads leave a single handler; when
        // disabled, to drop a handler from startup or an earlier reload.
        if(plugin.getConfig().getBoolean("check-join-event")){
            // Avoid registering the listener more than once
            HandlerList.unregisterAll(verifyLikeManager);
            plugin.getServer().getPluginManager().registerEvents(verifyLikeManager, plugin);
        }else{
            HandlerList.unregisterAll(verifyLikeManager);
        }
        ctx.getSender().sendMessage(MiniMessage.miniMessage().deserialize("<green>Config Reloaded!"));
    }

    @Override
    public String permission() {
        return "namemc.command.reload";
    }
}
