package melrinex.immersivefx.platform.event;

/**
 * Hooks for the sound engine.
 */
public interface SoundEngineEvents {
    /** When a sound is about to play; a listener may replace it. */
    EventHook<PlaySoundEvent> PLAY_SOUND = new EventHook<>();

    /** When a sound source, plain or streaming, starts. */
    EventHook<SoundSourceEvent> SOURCE_STARTED = new EventHook<>();
}
