package melrinex.immersivefx.platform.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** An entity joining a level, and whether it was loaded from a saved chunk. */
public record EntityJoinLevelEvent(Entity entity, Level level, boolean loadedFromDisk) { }
