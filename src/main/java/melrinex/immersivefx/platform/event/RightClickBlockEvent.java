package melrinex.immersivefx.platform.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** A player right-clicking a block: the hand used, the block's position and where it was hit. */
public record RightClickBlockEvent(
        Player player, Level level, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) { }
