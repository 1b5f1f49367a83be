// Stand-in for the Paper server.
package org.bukkit;

import io.papermc.paper.command.brigadier.BasicCommand;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final List<Listener> listeners = new ArrayList<>();
    private final Map<String, BasicCommand> commands = new HashMap<>();
    private final Executor mainThread = Executors.newSingleThreadExecutor();
    private final CommandSender console = new CommandSender("CONSOLE");

    public Server getScheduler() {
        return this;
    }

    public Server getPluginManager() {
        return this;
    }

    public Server registrar() {
        return this;
    }

    public void runTask(JavaPlugin plugin, Runnable task) {
        mainThread.execute(task);
    }

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        ForkJoinPool.commonPool().execute(task);
    }

    // The only event, COMMANDS, fires at once
    public void registerEventHandler(String type, Consumer<Server> handler) {
        handler.accept(this);
    }

    public void register(String label, BasicCommand command) {
        commands.put(label, command);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            // Handlers run in getMethods order with no priority, unlike Bukkit, which calls them
            // by EventPriority.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    // Only the console holds permissions; unknown commands are printed
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        BasicCommand command = commands.get(words[0]);
        if (command == null) {
            System.out.println(sender.getName() + " ran: " + line);
        } else if (command.permission() == null || !(sender instanceof Player)) {
            command.execute(() -> sender, Arrays.copyOfRange(words, 1, words.length));
        } else {
            return false;
        }
        // Unknown commands also return true here, unlike Bukkit, which returns false when no
        // command matches.
        return true;
    }
}
