package melrinex.immersivefx.lib.scripting.sets;

/**
 * The {@code season} variables of a condition script.
 */
public interface ISeasonVariables {
    /** @return whether it is spring. */
    boolean isSpring();

    /** @return whether it is summer. */
    boolean isSummer();

    /** @return whether it is autumn. */
    boolean isAutumn();

    /** @return whether it is winter. */
    boolean isWinter();

    /** @return the season's name. */
    String getSeason();
}
