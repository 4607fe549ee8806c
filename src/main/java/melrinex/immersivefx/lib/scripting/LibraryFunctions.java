/*
 * Helper methods that scripts call as a.b(args). Values.call finds them by name through
 * reflection. Each one is a pure test or pick, except isModLoaded, which asks the platform that
 * ImmersiveFX found.
 */
package melrinex.immersivefx.lib.scripting;

import melrinex.immersivefx.ImmersiveFX;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The {@code lib} functions of a condition script.
 */
public final class LibraryFunctions {
    /** @return whether the value equals one of the options. */
    public boolean oneof(@Nullable Object value, @Nonnull Object... options) {
        // Objects.equals lets a null value match a null option. Script numbers arrive as Double,
        // so oneof(x, 1, 2) compares Double with Double.
        return Arrays.stream(options).anyMatch(option -> Objects.equals(value, option));
    }

    /** @return whether the value lies between min and max, both included. */
    public boolean isBetween(double value, double min, double max) {
        // If any argument is NaN, a comparison is false, so NaN is never between anything.
        return value >= min && value <= max;
    }

    /** @return whenTrue when the condition holds, else whenFalse. */
    @Nullable
    public Object iif(boolean condition, @Nullable Object whenTrue, @Nullable Object whenFalse) {
        return condition ? whenTrue : whenFalse;
    }

    /** @return whether the whole value matches the regular expression. */
    public boolean match(@Nonnull String regex, @Nonnull String value) {
        // The regex must match the whole value, so match('ab', 'abc') is false. A malformed regex
        // throws inside the call, and Values rethrows it as an ExpressionException.
        return Pattern.matches(regex, value);
    }

    /** @return whether the platform has the mod loaded. */
    public boolean isModLoaded(@Nonnull String modId) {
        return ImmersiveFX.PLATFORM.isModLoaded(modId);
    }
}
