package melrinex.immersivefx.lib.scripting.sets;

/**
 * The {@code player} variables of a condition script.
 */
public interface IPlayerVariables {
    /** @return whether the player is in creative mode. */
    boolean isCreative();

    /** @return whether the player burns. */
    boolean isBurning();

    /** @return whether the player suffocates. */
    boolean isSuffocating();

    /** @return whether the player flies. */
    boolean isFlying();

    /** @return whether the player sprints. */
    boolean isSprintnig();

    /** @return whether the player is in lava. */
    boolean isInLava();

    /** @return whether the player is invisible. */
    boolean isInvisible();

    /** @return whether the player is blind. */
    boolean isBlind();

    /** @return whether the player is in water. */
    boolean isInWater();

    /** @return whether the player moves. */
    boolean isMoving();

    /** @return whether the player is wet. */
    boolean isWet();

    /** @return whether the player rides. */
    boolean isRiding();

    /** @return whether the player stands on the ground. */
    boolean isOnGround();

    /** @return whether rain can fall on the player. */
    boolean canRainOn();

    /** @return whether the player can see the sky. */
    boolean canSeeSky();

    /** @return the health. */
    float getHealth();

    /** @return the maximum health. */
    float getMaxHealth();

    /** @return the food level. */
    float getFoodLevel();

    /** @return the food saturation. */
    float getFoodSaturationLevel();

    /** @return the x position. */
    double getX();

    /** @return the y position. */
    double getY();

    /** @return the z position. */
    double getZ();
}
