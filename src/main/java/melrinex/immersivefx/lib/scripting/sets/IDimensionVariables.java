package melrinex.immersivefx.lib.scripting.sets;

/**
 * The {@code dim} variables of a condition script.
 */
public interface IDimensionVariables {
    /** @return the dimension's registry id. */
    String getId();

    /** @return the dimension's name. */
    String getDimName();

    /** @return whether the dimension has a sky. */
    boolean hasSky();

    /** @return whether the world is superflat. */
    boolean isSuperFlat();
}
