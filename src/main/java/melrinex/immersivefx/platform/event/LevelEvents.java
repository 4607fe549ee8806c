package melrinex.immersivefx.platform.event;

/**
 * Hooks for levels and their tags.
 */
public interface LevelEvents {
    /** When a level is loaded. */
    EventHook<LevelEvent> LOAD = new EventHook<>();

    /** When a level is unloaded. */
    EventHook<LevelEvent> UNLOAD = new EventHook<>();

    /** When tags were loaded or received. */
    EventHook<TagsUpdatedEvent> TAGS_UPDATED = new EventHook<>();
}
