/*
 * Maps variable names to values. put may run before or after compile, because Expression looks a
 * name up only when it evaluates.
 */
package melrinex.immersivefx.lib.scripting.expr;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The variables a condition script can read, by name.
 */
public final class Bindings {
    private final Map<String, Object> values = new HashMap<>();

    /** Binds a variable, replacing an earlier value of that name. */
    public void put(@Nonnull String name, @Nullable Object value) {
        values.put(name, value);
    }

    @Nullable
    Object get(@Nonnull String name) {
        // containsKey tells apart an unbound name, which throws, and a name bound to null, which
        // reads as null.
        if (!values.containsKey(name)) throw new ExpressionException("Unknown variable '" + name + "'");
        return values.get(name);
    }
}
