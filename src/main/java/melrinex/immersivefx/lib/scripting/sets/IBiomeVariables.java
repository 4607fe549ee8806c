package melrinex.immersivefx.lib.scripting.sets;

import javax.annotation.Nonnull;

/**
 * The {@code biome} variables of a condition script.
 */
public interface IBiomeVariables {
    /** @return the biome's display name. */
    String getName();

    /** @return the id of the mod that adds the biome. */
    String getModId();

    /** @return the biome's registry id. */
    String getId();

    /** @return the biome's rainfall. */
    float getRainfall();

    /** @return the biome's temperature. */
    float getTemperature();

    /** @return the biome's category. */
    String getCategory();

    /** @return what falls when it rains: rain, snow or none. */
    String getRainType();

    /** @return the biome's trait names, upper case, separated by spaces. */
    String getTraits();

    /** @return whether the biome has the trait, named in any case; false for an unknown one. */
    boolean is(@Nonnull String traitName);
}
