package melrinex.immersivefx.platform.event;

import net.minecraft.commands.CommandBuildContext;

/**
 * Registers client-side commands.
 */
public interface ClientCommandRegistrar {
    /** @return the context commands are built in. */
    CommandBuildContext getBuildContext();

    /** Registers a command. */
    void register(ClientCommand command);
}
