/*
 * Unchecked, so parse and evaluation errors pass through callers without being declared. For a
 * method a script calls, the exception that method threw is kept as the cause.
 */
package melrinex.immersivefx.lib.scripting.expr;

import javax.annotation.Nonnull;

/**
 * A condition script that is malformed, or reads an unknown variable or calls an unknown method.
 */
public class ExpressionException extends RuntimeException {
    /** Says what is wrong. */
    public ExpressionException(@Nonnull String message) {
        super(message);
    }

    /** Wraps the error behind what is wrong. */
    public ExpressionException(@Nonnull String message, @Nonnull Throwable cause) {
        super(message, cause);
    }
}
