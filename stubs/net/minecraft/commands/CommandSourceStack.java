// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final List<Component> successes = new ArrayList<>();

    /**
     * Records the message and ignores allowLogging, unlike Minecraft.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        successes.add(message.get());
    }

    public List<Component> getSuccesses() { return successes; }
}
