package melrinex.immersivefx.lib.scripting.sets;

/**
 * The {@code diurnal} variables of a condition script.
 */
public interface IDiurnalCycle {
    /** @return whether it is day. */
    boolean isDay();

    /** @return whether it is night. */
    boolean isNight();

    /** @return whether the sun is rising. */
    boolean isSunrise();

    /** @return whether the sun is setting. */
    boolean isSunset();

    /** @return whether an aurora can be seen. */
    boolean isAuroraVisible();

    /** @return the moon's brightness, from 0 to 1. */
    float getMoonPhaseFactor();

    /** @return the angle of the sun. */
    float getCelestialAngle();
}
