/*
 * The value rules that Expression's nodes apply at evaluation: truthiness, number and text
 * conversion, arithmetic, equality and comparison. Also reads properties and calls methods on Java
 * objects through reflection. Variable reads and reflected results pass through normalize, so
 * scripts only ever see Double numbers. A call uses the first public method whose parameters the
 * arguments convert to, trying fixed arity before varargs.
 */
package melrinex.immersivefx.lib.scripting.expr;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.IntPredicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The JavaScript-like value rules of condition scripts, and their reach into Java objects.
 */
final class Values {
    /** What an argument converts to when it does not fit a parameter. */
    private static final Object NO_MATCH = new Object();

    private Values() { }

    /** Every number a script sees is a Double. */
    static Object normalize(@Nullable Object v) {
        // An Integer 3 becomes 3.0. Doubles and non-numbers pass through unchanged.
        return v instanceof Number n && !(v instanceof Double) ? (Object) n.doubleValue() : v;
    }

    static boolean truthy(@Nullable Object v) {
        if (v instanceof Boolean b) return b;
        // 0, -0 and NaN are falsy; 0.5 is truthy.
        if (v instanceof Number n) return n.doubleValue() != 0 && !Double.isNaN(n.doubleValue());
        if (v instanceof String s) return !s.isEmpty();
        // Any other non-null object, such as a map or a variable set, is truthy.
        return v != null;
    }

    static double toNumber(@Nullable Object v) {
        // null is 0 and true is 1. ' 42 ' trims to 42, and a blank string is 0. 'abc' and any
        // other object are NaN.
        if (v == null) return 0;
        if (v instanceof Number n) return n.doubleValue();
        if (v instanceof Boolean b) return b ? 1 : 0;
        if (!(v instanceof String s)) return Double.NaN;
        try {
            return s.isBlank() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Integral numbers read without a fraction: 20, not 20.0. */
    static String toText(@Nullable Object v) {
        // 7.0 prints as 7, but 7.5 stays 7.5. Magnitudes of 1e15 or more go through
        // String.valueOf, giving 1.0E15.
        if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString(d.longValue());
        return String.valueOf(v);
    }

    static Object binary(@Nonnull String op, @Nullable Object a, @Nullable Object b) {
        return switch (op) {
            case "===" -> strictEquals(a, b);
            case "!==" -> !strictEquals(a, b);
            case "==" -> looseEquals(a, b);
            case "!=" -> !looseEquals(a, b);
            case "<=" -> compare(a, b, c -> c <= 0);
            case ">=" -> compare(a, b, c -> c >= 0);
            case "<" -> compare(a, b, c -> c < 0);
            case ">" -> compare(a, b, c -> c > 0);
            // + adds numbers, booleans and null as numbers; anything else joins as text.
            case "+" -> isNumeric(a) && isNumeric(b) ? (Object) (toNumber(a) + toNumber(b)) : toText(a) + toText(b);
            case "-" -> toNumber(a) - toNumber(b);
            case "*" -> toNumber(a) * toNumber(b);
            case "/" -> toNumber(a) / toNumber(b);
            // Only % reaches the default. Dividing by 0 gives Infinity or NaN under double rules,
            // not an error.
            default -> toNumber(a) % toNumber(b);
        };
    }

    private static boolean isNumeric(@Nullable Object v) {
        return v == null || v instanceof Number || v instanceof Boolean;
    }

    /** {@code ==}: null equals only null, two strings compare as text, other plain values as numbers. */
    static boolean looseEquals(@Nullable Object a, @Nullable Object b) {
        // null == null is true, but null == 0 is false: null is never converted here.
        if (a == null || b == null) return a == b;
        if (a instanceof String && b instanceof String) return a.equals(b);
        // '1' == 1 and true == 1 both hold, because each side converts to 1.0.
        if (isPlain(a) && isPlain(b)) return toNumber(a) == toNumber(b);
        // Other objects fall back to their own equals.
        return a.equals(b);
    }

    private static boolean isPlain(@Nonnull Object v) {
        return v instanceof String || v instanceof Number || v instanceof Boolean;
    }

    /** {@code ===}: the same type and value, without conversion. */
    static boolean strictEquals(@Nullable Object a, @Nullable Object b) {
        // Numbers compare by double value, so an Integer and a Double of equal value are strictly
        // equal. '1' === 1 is false.
        if (a instanceof Number x && b instanceof Number y) return x.doubleValue() == y.doubleValue();
        return Objects.equals(a, b);
    }

    /** Two strings compare as text, anything else as numbers; NaN compares false. */
    static boolean compare(@Nullable Object a, @Nullable Object b, @Nonnull IntPredicate test) {
        // compareTo orders by UTF-16 char values, so 'B' < 'a' holds.
        if (a instanceof String x && b instanceof String y) return test.test(x.compareTo(y));
        double x = toNumber(a);
        double y = toNumber(b);
        // Mixed operands convert: '10' > 9 is true, and 'x' > 1 is false because 'x' is NaN.
        return !Double.isNaN(x) && !Double.isNaN(y) && test.test(x < y ? -1 : x > y ? 1 : 0);
    }

    /** {@code a.b}: a map's key, else {@code getB()}, {@code isB()} or {@code b()}, else null. */
    static Object property(@Nullable Object target, @Nonnull String name) {
        if (target == null) throw new ExpressionException("Cannot read '" + name + "' of null");
        // A map is read by key even when the key is absent, which gives null, so maps never fall
        // through to getters.
        if (target instanceof Map<?, ?> map) return normalize(map.get(name));
        // For rainType the candidates are getRainType, isRainType and rainType, tried in that
        // order. The first public zero-argument method found wins. The parser guarantees a
        // non-empty name.
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        Method[] methods = target.getClass().getMethods();
        for (String candidate : List.of("get" + cap, "is" + cap, name)) {
            for (Method method : methods) {
                if (method.getName().equals(candidate) && method.getParameterCount() == 0) return invoke(method, target);
            }
        }
        // An unknown property reads as null, while an unknown method throws.
        return null;
    }

    /** {@code a.b(args)}: a public method of that name the arguments fit, fixed arity before varargs. */
    static Object call(@Nullable Object target, @Nonnull String name, @Nonnull Object[] args) {
        if (target == null) throw new ExpressionException("Cannot call '" + name + "' on null");
        Method[] methods = target.getClass().getMethods();
        // Every method is tried at fixed arity first, so a varargs method is used only when no
        // fixed one fits. Within a pass, the order is that of getMethods, which is unspecified.
        for (boolean varargs : new boolean[] {false, true}) {
            for (Method method : methods) {
                if (!method.getName().equals(name) || method.isVarArgs() != varargs) continue;
                Object[] converted = convert(method.getParameterTypes(), args, varargs);
                if (converted != null) return invoke(method, target, converted);
            }
        }
        throw new ExpressionException("Unknown method '" + name + "' with " + args.length + " argument(s) on "
                + target.getClass().getSimpleName());
    }

    @Nullable
    private static Object[] convert(@Nonnull Class<?>[] types, @Nonnull Object[] args, boolean varargs) {
        // fixed counts the parameters before the varargs array. Varargs needs at least that many
        // arguments; fixed arity needs exactly that many.
        int fixed = varargs ? types.length - 1 : types.length;
        if (varargs ? args.length < fixed : args.length != fixed) return null;
        Object[] out = new Object[types.length];
        // For oneof(x, 1, 2) the types are (Object, Object[]) and fixed is 1. A two-slot Object
        // array is made and filled with 1.0 and 2.0.
        if (varargs) out[fixed] = Array.newInstance(types[fixed].getComponentType(), args.length - fixed);
        for (int i = 0; i < args.length; i++) {
            Object v = convert(i < fixed ? types[i] : types[fixed].getComponentType(), args[i]);
            // One argument that does not fit rejects the whole method.
            if (v == NO_MATCH) return null;
            if (i < fixed) out[i] = v;
            else Array.set(out[fixed], i - fixed, v);
        }
        return out;
    }

    /** Numbers convert to the parameter's number type; other values must already fit. */
    private static Object convert(@Nonnull Class<?> type, @Nullable Object v) {
        // A boolean parameter takes only a Boolean; numbers are not converted to truthiness.
        if (type == boolean.class) return v instanceof Boolean ? v : NO_MATCH;
        if (!type.isPrimitive() && !Number.class.isAssignableFrom(type)) {
            // Non-number reference types take null or an instance, so a String parameter rejects a
            // Double.
            return v == null || type.isInstance(v) ? v : NO_MATCH;
        }
        // null never fits a numeric parameter.
        if (!(v instanceof Number n)) return NO_MATCH;
        // Narrowing truncates: 2.7 passed to an int becomes 2. Other number types match only a
        // value that is already an instance of that type.
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        return type.isInstance(n) ? n : NO_MATCH;
    }

    private static Object invoke(@Nonnull Method method, @Nonnull Object target, Object... args) {
        // Public methods of a non-public class, such as the self-test's stubs, need access granted.
        method.trySetAccessible();
        try {
            // The result is normalized, so a float getter such as getRainfall reads as a Double.
            return normalize(method.invoke(target, args));
        } catch (InvocationTargetException e) {
            // An exception thrown inside the method is rethrown with that exception as the cause.
            throw new ExpressionException("'" + method.getName() + "' failed: " + e.getCause(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new ExpressionException("Cannot call '" + method.getName() + "'", e);
        }
    }
}
