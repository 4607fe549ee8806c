package melrinex.immersivefx.platform.event;

import net.minecraft.world.entity.Entity;

/** An entity's tick. */
public record EntityTickEvent(Entity entity) { }
