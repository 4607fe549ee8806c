// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

public class Block implements IBlockExtension {
    private final SoundType soundType;
    private final ItemStack cloneItem;

    public Block(SoundType soundType, ItemStack cloneItem) {
        this.soundType = soundType;
        this.cloneItem = cloneItem;
    }

    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) {
        return soundType;
    }

    /**
     * Returns the one stored stack; Minecraft's base block makes a new stack each call.
     */
    public ItemStack getCloneItemStack(
            LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
        return cloneItem;
    }
}
