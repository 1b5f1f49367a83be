// Stand-in for Paper's API.
package io.papermc.paper.command.brigadier;

public interface BasicCommand {
    void execute(CommandSourceStack source, String[] args);

    default String permission() {
        return null;
    }
}
