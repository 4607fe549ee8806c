// Stand-in for FancyModLoader.
package net.neoforged.fml.loading.moddiscovery;

import net.neoforged.neoforgespi.language.IModInfo;
import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

/**
 * Parses the version string anew on each call, unlike FancyModLoader, which returns a stored
 * version.
 */
public record ModInfo(String modId, String displayName, String version) implements IModInfo {
    @Override
    public String getModId() { return modId; }

    @Override
    public String getDisplayName() { return displayName; }

    @Override
    public ArtifactVersion getVersion() { return new DefaultArtifactVersion(version); }
}
