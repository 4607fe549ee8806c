// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.neoforged.neoforgespi.language.IModInfo;
import org.apache.maven.artifact.versioning.ComparableVersion;

public final class VersionChecker {
    private static final Map<IModInfo, CheckResult> RESULTS = new ConcurrentHashMap<>();

    public static CheckResult getResult(IModInfo mod) { return RESULTS.get(mod); }

    public static void setResult(IModInfo mod, CheckResult result) {
        RESULTS.put(mod, result);
    }

    /**
     * Only two statuses; NeoForge also has PENDING, FAILED, AHEAD, BETA and BETA_OUTDATED.
     */
    public enum Status { UP_TO_DATE, OUTDATED }

    public record CheckResult(Status status, ComparableVersion target, String url) { }
}
