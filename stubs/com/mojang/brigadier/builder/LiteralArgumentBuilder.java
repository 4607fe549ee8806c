// Stand-in for brigadier.
package com.mojang.brigadier.builder;

/**
 * Only the literal is kept; brigadier's also holds children.
 */
public final class LiteralArgumentBuilder<S> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public String getLiteral() { return literal; }
}
