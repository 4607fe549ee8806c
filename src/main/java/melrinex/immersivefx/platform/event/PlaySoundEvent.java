package melrinex.immersivefx.platform.event;

import javax.annotation.Nullable;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

/**
 * A sound about to play; a listener may replace it, or stop it with null.
 */
public abstract class PlaySoundEvent {
    /** @return the engine playing the sound. */
    public abstract @Nullable SoundEngine getEngine();

    /** @return the sound as first asked for. */
    public abstract SoundInstance getOriginalSound();

    /** @return the sound that will play, or null for none. */
    public abstract @Nullable SoundInstance getSound();

    /** Replaces the sound; null plays none. */
    public abstract void setSound(@Nullable SoundInstance replacement);
}
