/*
 * Holds the mod id, a logger and the loader's IPlatform service. ServiceLoader finds that service
 * once, when the class is first initialized, and init only logs which loader and version the mod
 * starts on.
 */
package melrinex.immersivefx;

import melrinex.immersivefx.platform.IPlatform;

import java.util.ServiceLoader;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The loader-neutral core of ImmersiveFX.
 */
public final class ImmersiveFX {
    /** The mod id. */
    public static final String MOD_ID = "immersivefx";

    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** The platform the mod runs on, found once through {@link ServiceLoader}. */
    @Nonnull
    public static final IPlatform PLATFORM = ServiceLoader.load(IPlatform.class).findFirst()
            .orElseThrow(() -> new IllegalStateException("No " + IPlatform.class.getName() + " service"));

    private ImmersiveFX() { }

    /** Starts the mod on its platform. */
    public static void init() {
        // Any first use of the class runs the ServiceLoader lookup, so with no IPlatform provider
        // this call fails with an initialization error wrapping the IllegalStateException.
        LOGGER.info("ImmersiveFX starting on {} {}", PLATFORM.getPlatformName(), PLATFORM.getLoaderVersion());
    }
}
