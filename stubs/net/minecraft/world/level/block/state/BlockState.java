// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockAndLightGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public BlockState getAppearance(BlockAndLightGetter level, BlockPos pos, Direction side,
            BlockState queryState, BlockPos queryPos) {
        return block.getAppearance(this, level, pos, side, queryState, queryPos);
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        return block.getSoundType(this, level, pos, entity);
    }

    public boolean collisionExtendsVertically(BlockGetter level, BlockPos pos, Entity entity) {
        return block.collisionExtendsVertically(this, level, pos, entity);
    }
}
