/*
 * Declared highest to lowest, so ordinal order is run order.
 */
package melrinex.immersivefx.platform.event;

/**
 * The order listeners of an {@link EventHook} run in, highest first, named as the loaders' priorities.
 */
public enum Priority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
