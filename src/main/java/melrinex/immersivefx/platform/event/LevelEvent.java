package melrinex.immersivefx.platform.event;

import net.minecraft.world.level.LevelAccessor;

/** A level loaded or unloaded. */
public record LevelEvent(LevelAccessor level) { }
