/*
 * Runs ScriptSelfTest in a child java process with this JVM's class path, then checks the tail of
 * its merged output and its exit code. Without arguments only the semantics checks run. Given
 * config folders and debug script files, it parses and evaluates every condition it finds. A
 * single bad condition makes it print FAIL and exit 1.
 */
package melrinex.immersivefx.lib.scripting;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScriptSelfTestTest {
    // The self-test ends with System.exit, so it runs in a JVM of its own.
    private static String run(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), ScriptSelfTest.class.getName()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is read to its end before waitFor, so the child cannot stall on a full pipe.
        // Stderr is merged in by the builder.
        String out = new String(process.getInputStream().readAllBytes());
        // Appending the exit code lets one assertion check both output and status.
        return out + "exit " + process.waitFor();
    }

    @Test
    void semanticsPassWithoutArguments() throws Exception {
        String out = run();
        assertTrue(out.endsWith("Semantics checks: all passed\nSELF TEST PASSED\nexit 0"), out);
    }

    @Test
    void configConditionsAreCheckedAndABadOneFails(@TempDir Path dir) throws Exception {
        String out = run("example/config", "example/script_debug.txt");
        assertTrue(out.endsWith("Config conditions: 2 distinct + 1 biome selectors from 2 files, 1 debug scripts; "
                + "4/4 parsed and evaluated without error\nSELF TEST PASSED\nexit 0"), out);

        // A condition naming a method that does not exist must be reported with its file and
        // expression text.
        Path bad = Files.writeString(dir.resolve("bad.json"), "{'conditions': 'biome.noSuchMethod()'}");
        out = run(dir.toString());
        assertTrue(out.contains("FAIL " + bad + ": 'biome.noSuchMethod()'") && out.endsWith("exit 1"), out);
    }
}
