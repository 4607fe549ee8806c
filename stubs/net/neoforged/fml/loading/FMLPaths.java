// Stand-in for FancyModLoader.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    // The game directory is the one the client runs in.
    public Path get() { return Path.of("config").toAbsolutePath(); }
}
