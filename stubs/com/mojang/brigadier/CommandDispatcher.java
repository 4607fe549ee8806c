// Stand-in for brigadier.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // A repeated literal replaces the old one here; brigadier merges them.
        commands.put(command.getLiteral(), command);
    }

    public LiteralArgumentBuilder<S> getCommand(String literal) { return commands.get(literal); }
}
