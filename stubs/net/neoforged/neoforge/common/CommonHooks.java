// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class CommonHooks {
    /**
     * Skips NeoForge's spectator check and full-bounding-box ladder option.
     */
    public static Optional<BlockPos> isLivingOnLadder(BlockState state, Level level, BlockPos pos, LivingEntity entity) {
        return state.getBlock().isLadder(state, level, pos, entity) ? Optional.of(pos) : Optional.empty();
    }
}
