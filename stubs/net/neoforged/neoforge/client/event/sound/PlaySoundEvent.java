// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.neoforged.bus.api.Event;

/**
 * Extends Event directly, unlike NeoForge, where it extends SoundEvent.
 */
public class PlaySoundEvent extends Event {
    private final SoundEngine engine;
    private final SoundInstance originalSound;
    private SoundInstance sound;

    public PlaySoundEvent(SoundEngine engine, SoundInstance originalSound) {
        this.engine = engine;
        this.originalSound = originalSound;
        this.sound = originalSound;
    }

    public SoundEngine getEngine() { return engine; }
    public SoundInstance getOriginalSound() { return originalSound; }

    public SoundInstance getSound() { return sound; }

    public void setSound(SoundInstance sound) {
        this.sound = sound;
    }
}
