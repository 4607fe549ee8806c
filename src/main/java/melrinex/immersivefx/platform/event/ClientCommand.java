package melrinex.immersivefx.platform.event;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.BiConsumer;

import javax.annotation.Nonnull;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

/**
 * A client-side command.
 */
public interface ClientCommand {
    /**
     * @param feedback Sends a message to the source that ran the command, as a success.
     * @return the command's literal.
     */
    @Nonnull
    LiteralArgumentBuilder<CommandSourceStack> build(@Nonnull BiConsumer<CommandSourceStack, Component> feedback);
}
