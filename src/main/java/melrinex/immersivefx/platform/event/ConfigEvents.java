package melrinex.immersivefx.platform.event;

/**
 * Hooks for this mod's config files.
 */
public interface ConfigEvents {
    /** When a config is loaded. */
    EventHook<ConfigEvent> LOADING = new EventHook<>();

    /** When a changed config is read again. */
    EventHook<ConfigEvent> RELOADING = new EventHook<>();
}
