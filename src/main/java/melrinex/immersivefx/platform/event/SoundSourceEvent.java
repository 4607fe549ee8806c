package melrinex.immersivefx.platform.event;

import com.mojang.blaze3d.audio.Channel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

/** A sound source that started, and whether it is streamed. */
public record SoundSourceEvent(SoundEngine engine, SoundInstance sound, Channel channel, boolean streaming) { }
