package melrinex.immersivefx.platform.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** An item a player crafted or smelted. */
public record ItemResultEvent(Player player, ItemStack item) { }
