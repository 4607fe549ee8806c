// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.Event;

public abstract class PlayerInteractEvent extends Event {
    /**
     * Not cancellable and lacks the clicked face and use-block or use-item results, unlike
     * NeoForge's RightClickBlock.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final Player entity;
        private final Level level;
        private final InteractionHand hand;
        private final BlockPos pos;
        private final BlockHitResult hitVec;

        public RightClickBlock(Player entity, Level level, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
            this.entity = entity;
            this.level = level;
            this.hand = hand;
            this.pos = pos;
            this.hitVec = hitVec;
        }

        public Player getEntity() { return entity; }
        public Level getLevel() { return level; }
        public InteractionHand getHand() { return hand; }
        public BlockPos getPos() { return pos; }
        public BlockHitResult getHitVec() { return hitVec; }
    }
}
