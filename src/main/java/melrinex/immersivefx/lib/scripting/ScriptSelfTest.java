package melrinex.immersivefx.lib.scripting;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import melrinex.immersivefx.lib.scripting.expr.Bindings;
import melrinex.immersivefx.lib.scripting.expr.Expression;
import melrinex.immersivefx.lib.scripting.expr.ExpressionException;
import melrinex.immersivefx.lib.scripting.sets.IBiomeVariables;
import melrinex.immersivefx.lib.scripting.sets.IDimensionVariables;
import melrinex.immersivefx.lib.scripting.sets.IDiurnalCycle;
import melrinex.immersivefx.lib.scripting.sets.IPlayerVariables;
import melrinex.immersivefx.lib.scripting.sets.ISeasonVariables;
import melrinex.immersivefx.lib.scripting.sets.IWeatherVariables;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

/**
 * Standalone self-test for the condition scripting engine.
 *
 * <p>Two modes, usable together:
 * <ul>
 *   <li><b>semantics</b> (always runs) -- expressions, each asserted to evaluate to an
 *       exact expected value, plus expressions that must be rejected.</li>
 *   <li><b>configs</b> (optional) -- walks a config tree, extracts every
 *       {@code "conditions"} value from the JSON files, and checks that each one parses
 *       and evaluates to a boolean without throwing. Scripts from an optional debug
 *       script file must parse and evaluate without throwing.</li>
 * </ul>
 *
 * <p>Usage:
 * <pre>
 *   java melrinex.immersivefx.lib.scripting.ScriptSelfTest [configDir] [scriptDebugFile]
 * </pre>
 *
 * The process exits with 0 when every check passed and 1 otherwise.
 */
public final class ScriptSelfTest {

    private int failures;

    public static void main(String[] args) throws IOException {
        ScriptSelfTest test = new ScriptSelfTest();

        test.semantics();

        if (args.length > 0) {
            // The debug script file is read only when a config directory is also given.
            test.configs(Paths.get(args[0]), args.length > 1 ? Paths.get(args[1]) : null);
        }

        System.out.println(test.failures == 0
                ? "SELF TEST PASSED"
                : "SELF TEST FAILED: " + test.failures + " failure(s)");
        // Exit status 1 on any failure lets a build step fail on it.
        System.exit(test.failures == 0 ? 0 : 1);
    }

    // -------------------------------------------------------------------------
    // Semantics: exact-value assertions.
    // -------------------------------------------------------------------------

    private void expect(@Nonnull Bindings b, @Nonnull String expr, Object expected) {
        try {
            Object result = Expression.compile(expr, b).evaluate();
            // Numeric results are compared as Double, so expected numbers must be written as
            // doubles: 9d matches, an Integer 9 would not.
            if (!Objects.equals(result, expected)) {
                failures++;
                System.out.println("FAIL semantics: " + expr + " => " + result + " (expected " + expected + ")");
            }
        } catch (Throwable t) {
            failures++;
            System.out.println("FAIL semantics: " + expr + " threw " + t);
        }
    }

    /** Asserts the expression is rejected with an {@link ExpressionException}. */
    private void expectError(@Nonnull Bindings b, @Nonnull String expr) {
        try {
            Expression.compile(expr, b).evaluate();
            failures++;
            // Only ExpressionException counts as the expected rejection; any other exception is
            // not caught here and leaves semantics().
            System.out.println("FAIL semantics: " + expr + " should fail");
        } catch (ExpressionException ignored) {
            // expected
        }
    }

    private void semantics() {
        Bindings b = newBindings(false);
        // Snapshot so the summary reports only failures from this phase.
        int before = failures;

        // literals and logic
        expect(b, "TRUE", true);
        expect(b, "FALSE || true", true);
        expect(b, "true && false", false);
        expect(b, "!null", true);
        // The empty string is falsy, so its negation is true.
        expect(b, "!''", true);
        expect(b, "!'a'", false);
        expect(b, "!0", true);

        // arithmetic and precedence
        expect(b, "1 + 2 * 3 == 7", true);
        expect(b, "(1 + 2) * 3", 9d);
        expect(b, "10 / 4", 2.5d);
        expect(b, "7 % 3", 1d);
        expect(b, "-2 - -3", 1d);

        // equality: numeric coercion, null handling, identity
        expect(b, "'1' == 1", true);
        expect(b, "'1' === 1", false);
        expect(b, "1 != '2'", true);
        expect(b, "null == undefined", true);
        expect(b, "null == 0", false);
        expect(b, "true == 1", true);

        // comparison
        expect(b, "'a' < 'b'", true);
        // Numeric coercion gives 10 < 9, false; a plain string comparison would order '10' before
        // '9'.
        expect(b, "'10' < 9", false);
        expect(b, "0.15 <= 0.15 && 2 >= 1 && 3 > 2.5", true);

        // string concatenation and coercion
        expect(b, "'Temp ' + 0.5", "Temp 0.5");
        expect(b, "'x' + 20", "x20");
        // Evaluated left to right: 1 + 2 is 3 before the string joins, giving 3a.
        expect(b, "1 + 2 + 'a'", "3a");
        expect(b, "'a' + true", "atrue");
        expect(b, "\"dq\" + 'sq'", "dqsq");
        expect(b, "'it\\'s'", "it's");

        // ternary and logical coalescing
        expect(b, "true ? 'y' : 'n'", "y");
        expect(b, "'a' || 'b'", "a");
        expect(b, "0 || 'b'", "b");
        // x is unbound, so a non-short-circuit evaluation would hit the unknown-variable rejection
        // tested below.
        expect(b, "null && x.y", null); // short-circuit: x.y is never touched

        // library functions
        expect(b, "lib.oneof('b', 'a', 'b', 'c')", true);
        expect(b, "lib.oneof(biome.id, 'minecraft:plains', 'minecraft:forest')", true);
        // The stub temperature 0.7 lies inside 0.2 to 1.0.
        expect(b, "lib.isBetween(biome.temperature, 0.2, 1.0)", true);
        // The weather stub never rains, so the else branch is chosen.
        expect(b, "lib.iif(weather.isRaining(), 'rain', 'dry')", "dry");
        expect(b, "lib.match('minecraft:.*', biome.id)", true);
        expect(b, "lib.isModLoaded('betterendforge')", false);

        // biome: is(trait name), properties, getters, unknown properties
        expect(b, "biome.is('hot')", false);
        expect(b, "biome.is('forest')", true);
        expect(b, "biome.name == 'Forest'", true);
        expect(b, "biome.rainfall < 0.9", true);
        expect(b, "biome.getRainfall() == biome.rainfall", true);
        // An unknown property reads as null, while an unknown method call below must be rejected.
        expect(b, "biome.unknownProperty", null);

        // other environments
        expect(b, "dim.getId() == 'minecraft:overworld'", true);
        expect(b, "dim.dimName", "overworld");
        // The player stub sits at y 64.
        expect(b, "player.getY() < 50", false);
        expect(b, "player.y", 64d);
        // The weather stub temperature 0.7 is not below the 0.15 freezing threshold.
        expect(b, "weather.isNotRaining() && !weather.canWaterFreeze()", true);
        expect(b, "state.isInside() && player.getY() < 50", false);
        // The trailing semicolon must be accepted.
        expect(b, "diurnal.isDay() ;", true);

        // property access on a string literal
        expect(b, "'s'.length", 1d);

        // malformed or unresolvable expressions must be rejected
        expectError(b, "unknownVariable == 1");
        expectError(b, "biome.noSuchMethod()");
        expectError(b, "1 +");
        expectError(b, "(1 + 2");
        expectError(b, "'unterminated");
        // A single equals sign must be rejected rather than read as equality.
        expectError(b, "a = 1"); // assignment is not a comparison

        System.out.println("Semantics checks: "
                + (failures == before ? "all passed" : (failures - before) + " failed"));
    }

    // -------------------------------------------------------------------------
    // Configs: every condition must parse and evaluate.
    // -------------------------------------------------------------------------

    private void configs(@Nonnull Path configRoot, Path debugScripts) throws IOException {
        // Two distinct namespaces are kept: top-level `conditions` inside a biomes.json
        // entry select the biome itself, so they are checked against the biome map view
        // below; all other conditions are checked against the normal bindings.
        Map<String, String> conditions = new LinkedHashMap<>();
        Map<String, String> biomeSelectors = new LinkedHashMap<>();
        List<Path> files;
        try (Stream<Path> stream = Files.walk(configRoot)) {
            // Sorting fixes the visit order, which decides the origin kept for duplicate
            // conditions and the order of failure output.
            files = stream.filter(p -> p.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            // Malformed JSON is not caught here, so it ends the whole run with an exception
            // instead of counting as a failure.
            JsonElement root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
            // Only a file named exactly biomes.json feeds the selector map; any other file passes
            // null so all its conditions use the normal bindings.
            boolean isBiomeFile = file.getFileName().toString().equals("biomes.json");
            collect(root, file.toString(), conditions, isBiomeFile ? biomeSelectors : null, 0);
        }

        // Collect scripts from the debug script file, if provided. Blank lines and `//`
        // comments are not expressions.
        List<String> debug = new ArrayList<>();
        if (debugScripts != null) {
            for (String line : Files.readAllLines(debugScripts, StandardCharsets.UTF_8)) {
                String s = line.trim();
                if (!s.isEmpty() && !s.startsWith("//")) {
                    debug.add(s);
                }
            }
        }

        // Two binding sets:
        //  - normal: test biome + dim/player/weather/... stubs;
        //  - biomeMap: biome properties as a map, with every trait flag readable.
        Bindings normal = newBindings(false);
        Bindings biomeMap = newBindings(true);

        // parsed counts every attempt and evaluated only the ones that passed, so the summary
        // reads as passes over attempts.
        int parsed = 0, evaluated = 0;
        for (Map.Entry<String, String> e : conditions.entrySet()) {
            if (check(normal, e.getKey(), e.getValue(), true)) {
                evaluated++;
            }
            parsed++;
        }
        for (Map.Entry<String, String> e : biomeSelectors.entrySet()) {
            // Selectors are evaluated against the map view, which has no dim, player, weather or
            // other stubs, so a selector naming those fails here.
            if (check(biomeMap, e.getKey(), e.getValue() + " (biome selector)", true)) {
                evaluated++;
            }
            parsed++;
        }
        for (String expr : debug) {
            // Debug scripts need not yield a boolean; only a throw counts as a failure.
            if (check(normal, expr, "script_debug.txt", false)) {
                evaluated++;
            }
            parsed++;
        }
        System.out.println("Config conditions: " + conditions.size() + " distinct + "
                + biomeSelectors.size() + " biome selectors from " + files.size()
                + " files, " + debug.size() + " debug scripts; "
                + evaluated + "/" + parsed + " parsed and evaluated without error");
    }

    private boolean check(@Nonnull Bindings b, @Nonnull String expr, @Nonnull String origin, boolean mustBeBoolean) {
        try {
            Object result = Expression.compile(expr, b).evaluate();
            if (!mustBeBoolean || result instanceof Boolean) {
                return true;
            }
            failures++;
            System.out.println("FAIL " + origin + ": '" + expr + "' returned " + result + " (not a boolean)");
            return false;
        } catch (Throwable t) {
            failures++;
            // Throwable is caught so any runtime error inside a script becomes a counted failure
            // and the remaining checks still run; getMessage may print null.
            System.out.println("FAIL " + origin + ": '" + expr + "' -> " + t.getMessage());
            return false;
        }
    }

    /**
     * Recursively gathers the non-empty primitive {@code conditions} strings, keyed by
     * expression, with the first origin seen as value.
     *
     * @param selectors if non-null, {@code conditions} found in objects directly inside
     *                  the root array are collected here instead of in {@code out}
     */
    private static void collect(JsonElement e, String origin, Map<String, String> out,
            Map<String, String> selectors, int depth) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                collect(child, origin, out, selectors, depth + 1);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kvp : e.getAsJsonObject().entrySet()) {
                // A non-primitive conditions value falls to the else branch and is walked like any
                // other value; a number or boolean primitive is read as its text.
                if ("conditions".equals(kvp.getKey()) && kvp.getValue().isJsonPrimitive()) {
                    String condition = kvp.getValue().getAsString();
                    if (!condition.isEmpty()) {
                        // Depth counts every array and object level from the root, so with a root
                        // array this catches only objects directly in it; deeper conditions in the
                        // same file go to the normal map.
                        if (selectors != null && depth == 1) {
                            // Keyed by expression text, so a condition repeated across files is
                            // checked once and reports the first file seen; the sorted walk keeps
                            // that origin stable between runs.
                            selectors.putIfAbsent(condition, origin);
                        } else {
                            out.putIfAbsent(condition, origin);
                        }
                    }
                } else {
                    collect(kvp.getValue(), origin, out, selectors, depth + 1);
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Bindings: stub environments for evaluation outside the game.
    // -------------------------------------------------------------------------

    /**
     * Builds the variable set a script runs against. {@code biome} is either a
     * {@link TestBiome} together with stubs for the other environments, or (when
     * {@code biomeAsMap} is set) a property map with every boolean trait flag present
     * and no other environments.
     */
    private static Bindings newBindings(boolean biomeAsMap) {
        Bindings b = new Bindings();
        b.put("lib", new LibraryFunctions());
        if (biomeAsMap) {
            Map<String, Object> props = new HashMap<>();
            props.put("name", "Forest");
            props.put("id", "minecraft:forest");
            props.put("modid", "minecraft");
            props.put("isFake", false);
            props.put("temperature", 0.7f);
            props.put("rainfall", 0.8f);
            // One isXxx flag per trait; only forest and overworld are set.
            for (String t : new String[]{
                    "HOT", "COLD", "SPARSE", "DENSE", "WET", "DRY", "SAVANNA",
                    "CONIFEROUS", "JUNGLE", "SPOOKY", "DEAD", "LUSH", "MUSHROOM",
                    "MAGICAL", "RARE", "PLATEAU", "MODIFIED", "OCEAN", "RIVER",
                    "WATER", "MESA", "FOREST", "PLAINS", "MOUNTAIN", "HILLS",
                    "SWAMP", "SANDY", "SNOWY", "WASTELAND", "BEACH", "VOID",
                    "UNDERGROUND", "OVERWORLD", "NETHER", "END"}) {
                // Builds the flag name from the trait: OVERWORLD becomes isOverworld, FOREST
                // becomes isForest.
                props.put("is" + t.charAt(0) + t.substring(1).toLowerCase(Locale.ROOT),
                        "FOREST".equals(t) || "OVERWORLD".equals(t));
            }
            // Returns early so the map view carries only lib and biome.
            b.put("biome", props);
            return b;
        }
        b.put("biome", new TestBiome());
        b.put("dim", new TestDim());
        b.put("diurnal", new TestDiurnal());
        b.put("player", new TestPlayer());
        b.put("weather", new TestWeather());
        b.put("season", new TestSeason());
        b.put("state", new TestState());
        return b;
    }

    private static final class TestBiome implements IBiomeVariables {
        @Override public String getName() { return "Forest"; }

        @Override public String getModId() { return "minecraft"; }

        @Override public String getId() { return "minecraft:forest"; }

        @Override public float getRainfall() { return 0.8f; }

        @Override public float getTemperature() { return 0.7f; }

        @Override public String getCategory() { return "forest"; }

        @Override public String getRainType() { return "rain"; }

        @Override public String getTraits() { return "FOREST OVERWORLD"; }

        // Unknown traits are false, never an exception.
        @Override public boolean is(@Nonnull String traitName) {
            // The name is uppercased first, so 'forest' matches; this is a substring test on the
            // trait string.
            return getTraits().contains(traitName.toUpperCase(Locale.ROOT));
        }
    }

    private static final class TestDim implements IDimensionVariables {
        @Override public String getId() { return "minecraft:overworld"; }

        @Override public String getDimName() { return "overworld"; }

        @Override public boolean hasSky() { return true; }

        @Override public boolean isSuperFlat() { return false; }
    }

    private static final class TestDiurnal implements IDiurnalCycle {
        @Override public boolean isDay() { return true; }

        @Override public boolean isNight() { return false; }

        @Override public boolean isSunrise() { return false; }

        @Override public boolean isSunset() { return false; }

        @Override public boolean isAuroraVisible() { return false; }

        @Override public float getMoonPhaseFactor() { return 1f; }

        @Override public float getCelestialAngle() { return 0f; }
    }

    private static final class TestPlayer implements IPlayerVariables {
        @Override public boolean isCreative() { return false; }

        @Override public boolean isBurning() { return false; }

        @Override public boolean isSuffocating() { return false; }

        @Override public boolean isFlying() { return false; }

        @Override public boolean isSprintnig() { return false; }

        @Override public boolean isInLava() { return false; }

        @Override public boolean isInvisible() { return false; }

        @Override public boolean isBlind() { return false; }

        @Override public boolean isInWater() { return false; }

        @Override public boolean isMoving() { return false; }

        @Override public boolean isWet() { return false; }

        @Override public boolean isRiding() { return false; }

        @Override public boolean isOnGround() { return true; }

        @Override public boolean canRainOn() { return true; }

        @Override public boolean canSeeSky() { return true; }

        @Override public float getHealth() { return 20f; }

        @Override public float getMaxHealth() { return 20f; }

        @Override public float getFoodLevel() { return 20f; }

        @Override public float getFoodSaturationLevel() { return 5f; }

        @Override public double getX() { return 0d; }

        @Override public double getY() { return 64d; }

        @Override public double getZ() { return 0d; }
    }

    private static final class TestWeather implements IWeatherVariables {
        @Override public boolean isRaining() { return false; }

        @Override public boolean isThundering() { return false; }

        @Override public float getRainIntensity() { return 0f; }

        @Override public float getThunderIntensity() { return 0f; }

        @Override public float getTemperature() { return 0.7f; }

        /**
         * Both flags derive from the fixed 0.7 temperature, so the stub is never frosty and water
         * never freezes.
         */
        @Override public boolean isFrosty() { return getTemperature() < 0.2f; }

        @Override public boolean canWaterFreeze() { return getTemperature() < 0.15f; }
    }

    private static final class TestSeason implements ISeasonVariables {
        @Override public boolean isSpring() { return false; }

        @Override public boolean isSummer() { return false; }

        @Override public boolean isAutumn() { return false; }

        @Override public boolean isWinter() { return false; }

        @Override public String getSeason() { return "No Season"; }
    }

    /**
     * Stub for the {@code state} variables, resolved by the engine through its public
     * methods.
     */
    public static final class TestState {
        public boolean isInside() { return false; }

        public float getCurrentTemperature() { return 0.7f; }

        public boolean isUnderground() { return false; }

        public boolean isInClouds() { return false; }

        public boolean isInSpace() { return false; }

        public boolean isInVillage() { return false; }

        public int getLightLevel() { return 15; }
    }
}
