/*
 * Plugin entry point: on enable it creates the one VerifyLikeManager, copies the bundled
 * config.yml to disk if absent, then registers both commands, which share that manager instance.
 */
package site.nornera.nameMC;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import org.bukkit.plugin.java.JavaPlugin;

import site.nornera.nameMC.commands.MainCommand;
import site.nornera.nameMC.commands.ReloadCommand;
import site.nornera.nameMC.managers.VerifyLikeManager;

/**
 * @implNote Main class of the plugin
 *
**/
public final class NameMC extends JavaPlugin {
    private VerifyLikeManager verifyLikeManager;

    @Override
    public void onEnable() {
        // Assigned before registerCommands, so the command lambdas never see a null manager; its
        // constructor may also register it as a join listener.
        verifyLikeManager = new VerifyLikeManager(this);
        loadConfigFiles();
        registerCommands();
    }

    // Register normal commands from the plugin (Brigadier API)
    public void registerCommands() {
        // Registration happens when the lifecycle COMMANDS event fires, not immediately.
        getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS, event ->{
            event.registrar().register("namemc", new MainCommand(this.verifyLikeManager, this));
            event.registrar().register("namemcreload", new ReloadCommand(this, this.verifyLikeManager));
        });
    }

    private void loadConfigFiles() {
        // false keeps an existing config.yml, so edits on disk are not overwritten.
        saveResource("config.yml", false);
    }

}
