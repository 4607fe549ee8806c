/*
 * The weather readings a script reads as properties. Values.property finds them through their is
 * and get prefixes, so weather.raining calls isRaining and weather.notRaining calls isNotRaining.
 */
package melrinex.immersivefx.lib.scripting.sets;

/**
 * The {@code weather} variables of a condition script.
 */
public interface IWeatherVariables {
    /** @return whether it rains. */
    boolean isRaining();

    /** @return whether it thunders. */
    boolean isThundering();

    /** @return how hard it rains, from 0 to 1. */
    float getRainIntensity();

    /** @return how hard it thunders, from 0 to 1. */
    float getThunderIntensity();

    /** @return the temperature where the player is. */
    float getTemperature();

    /** @return whether it is cold enough for frost. */
    boolean isFrosty();

    /** @return whether water freezes. */
    boolean canWaterFreeze();

    /** @return whether it does not rain. */
    default boolean isNotRaining() {
        // Implementations get this without writing it, and it is always the inverse of isRaining.
        return !isRaining();
    }
}
