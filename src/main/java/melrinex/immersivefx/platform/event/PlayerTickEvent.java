package melrinex.immersivefx.platform.event;

import net.minecraft.world.entity.player.Player;

/** A player's tick. */
public record PlayerTickEvent(Player player) { }
