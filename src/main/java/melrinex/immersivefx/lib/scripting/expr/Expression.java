/*
 * Parses a script once into a tree of Node lambdas, then evaluates that tree as often as wanted,
 * reading variables from the Bindings on each evaluation. The parser keeps its place in pos. Each
 * level (ternary, logical, binary, unary, member, primary) parses its operands by calling the next
 * tighter level. eat skips whitespace before it matches a token. Values supplies every conversion
 * and operator at evaluation time.
 */
package melrinex.immersivefx.lib.scripting.expr;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A condition script: a JavaScript-like expression over its variables, their {@code a.b}
 * properties and their {@code a.b(args)} methods.
 */
public final class Expression {
    /** Binary operators by precedence level, lowest first; longer tokens before their prefixes. */
    private static final List<List<String>> LEVELS = List.of(
            List.of("===", "!==", "==", "!="), List.of("<=", ">=", "<", ">"), List.of("+", "-"), List.of("*", "/", "%"));

    private final String src;
    private final Bindings bindings;
    private final Node root;
    /**
     * Index of the next unread character in src. Every parsing method advances it.
     */
    private int pos;

    /** Parses the script by recursive descent, from the lowest precedence up. */
    private Expression(@Nonnull String src, @Nonnull Bindings bindings) {
        this.src = src;
        this.bindings = bindings;
        root = ternary();
        // One trailing semicolon is allowed. Anything else left over is an error, so 'a b' fails
        // at 'b'.
        eat(";");
        skipSpace();
        if (pos < src.length()) throw unexpected();
    }

    /**
     * Parses a script, whose variables are looked up in the bindings when it is evaluated.
     *
     * @throws ExpressionException when the script is malformed.
     */
    @Nonnull
    public static Expression compile(@Nonnull String source, @Nonnull Bindings bindings) {
        return new Expression(source, bindings);
    }

    /**
     * @return the script's value; every number is a {@link Double}.
     * @throws ExpressionException when it reads an unknown variable or calls an unknown method.
     */
    @Nullable
    public Object evaluate() {
        return root.eval();
    }

    /** A parsed part of a script. */
    private interface Node {
        Object eval();
    }

    /**
     * Both branches recurse into ternary, so a ? b : c ? d : e parses as a ? b : (c ? d : e).
     */
    private Node ternary() {
        Node condition = logical(true);
        if (!eat("?")) return condition;
        Node whenTrue = ternary();
        expect(":");
        Node whenFalse = ternary();
        // Only the chosen branch is evaluated.
        return () -> Values.truthy(condition.eval()) ? whenTrue.eval() : whenFalse.eval();
    }

    // || and && give one of their operands, and skip the right one when the left decides.
    private Node logical(boolean or) {
        // logical(true) parses || over logical(false), which parses && over binary(0). So && binds
        // tighter: a || b && c is a || (b && c).
        Node left = or ? logical(false) : binary(0);
        while (eat(or ? "||" : "&&")) {
            Node l = left;
            Node r = or ? logical(false) : binary(0);
            left = () -> {
                Object v = l.eval();
                // For ||, a truthy left value is returned as is; for &&, a falsy one is. So 0 ||
                // 'x' gives 'x', and 0 && f() gives 0 without evaluating f().
                return Values.truthy(v) == or ? v : r.eval();
            };
        }
        return left;
    }

    /**
     * Each level builds left-associative chains, so 8 - 2 - 1 becomes (8 - 2) - 1, which is 5.
     */
    private Node binary(int level) {
        if (level == LEVELS.size()) return unary();
        Node left = binary(level + 1);
        next:
        while (true) {
            for (String op : LEVELS.get(level)) {
                if (eat(op)) {
                    Node l = left;
                    Node r = binary(level + 1);
                    left = () -> Values.binary(op, l.eval(), r.eval());
                    // Restarting the operator scan makes the new node the left operand of the next
                    // operator on this level.
                    continue next;
                }
            }
            return left;
        }
    }

    private Node unary() {
        // Unary operators recurse into unary, so !!x nests. They take member as their operand, so
        // -a.b negates the value of a.b.
        if (eat("!")) {
            Node n = unary();
            return () -> !Values.truthy(n.eval());
        }
        if (eat("-")) {
            Node n = unary();
            // Through toNumber, -'3' is -3 and -'x' is NaN.
            return () -> -Values.toNumber(n.eval());
        }
        return member();
    }

    private Node member() {
        Node node = primary();
        // Chains read left to right: a.b.c(1) reads a.b, then calls c on that result with 1.
        while (eat(".")) {
            Node target = node;
            String name = identifier();
            if (eat("(")) {
                List<Node> args = new ArrayList<>();
                // f() skips the loop. Arguments are full ternary expressions and are evaluated in
                // order on each call.
                if (!eat(")")) {
                    do {
                        args.add(ternary());
                    } while (eat(","));
                    expect(")");
                }
                node = () -> Values.call(target.eval(), name, args.stream().map(Node::eval).toArray());
            } else {
                node = () -> Values.property(target.eval(), name);
            }
        }
        return node;
    }

    private Node primary() {
        if (eat("(")) {
            Node node = ternary();
            expect(")");
            return node;
        }
        // At the end of input, c becomes a space, which matches no branch, so identifier reports
        // 'Unexpected end'.
        char c = pos < src.length() ? src.charAt(pos) : ' ';
        if (c == '\'' || c == '"') {
            String text = string(c);
            return () -> text;
        }
        // A leading dot starts a number, so '.5' is 0.5.
        if (Character.isDigit(c) || c == '.') {
            Double number = number();
            return () -> number;
        }
        String name = identifier();
        // true and false match in any case, but null and undefined only in lower case. Any other
        // name is a variable read.
        if (name.equalsIgnoreCase("true")) return () -> Boolean.TRUE;
        if (name.equalsIgnoreCase("false")) return () -> Boolean.FALSE;
        if (name.equals("null") || name.equals("undefined")) return () -> null;
        // The lookup runs on each evaluation, so rebinding a name changes later results. Numbers
        // of other types become Double.
        return () -> Values.normalize(bindings.get(name));
    }

    /**
     * Called with pos on the opening quote. After a backslash, n, t and r become control
     * characters and any other character stands for itself, so a backslash before a quote yields
     * the quote.
     */
    private String string(char quote) {
        StringBuilder text = new StringBuilder();
        pos++;
        while (true) {
            if (pos >= src.length()) throw error("Unterminated string");
            char c = src.charAt(pos++);
            if (c == quote) return text.toString();
            if (c == '\\') {
                if (pos >= src.length()) throw error("Unterminated string");
                c = src.charAt(pos++);
                c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c;
            }
            text.append(c);
        }
    }

    /**
     * Reads only digits and dots, with no sign or exponent. '1e5' reads 1, and the constructor
     * then fails on 'e'. '1.2.3' is a Bad number.
     */
    private Double number() {
        int start = pos;
        while (pos < src.length() && (Character.isDigit(src.charAt(pos)) || src.charAt(pos) == '.')) pos++;
        try {
            return Double.valueOf(src.substring(start, pos));
        } catch (NumberFormatException e) {
            throw error("Bad number");
        }
    }

    private String identifier() {
        skipSpace();
        // Uses Java identifier rules, so $ and _ may start a name.
        if (pos >= src.length() || !Character.isJavaIdentifierStart(src.charAt(pos))) throw unexpected();
        int start = pos;
        while (pos < src.length() && Character.isJavaIdentifierPart(src.charAt(pos))) pos++;
        return src.substring(start, pos);
    }

    private boolean eat(@Nonnull String token) {
        skipSpace();
        if (!src.startsWith(token, pos)) return false;
        pos += token.length();
        return true;
    }

    private void expect(@Nonnull String token) {
        if (!eat(token)) throw error("Expected '" + token + "'");
    }

    private void skipSpace() {
        while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) pos++;
    }

    private ExpressionException unexpected() {
        return error(pos < src.length() ? "Unexpected '" + src.charAt(pos) + "'" : "Unexpected end");
    }

    private ExpressionException error(@Nonnull String message) {
        // Messages give the offset and the whole script. For '(1+2' the message is "Expected ')'
        // at 4 in: (1+2".
        return new ExpressionException(message + " at " + pos + " in: " + src);
    }
}
