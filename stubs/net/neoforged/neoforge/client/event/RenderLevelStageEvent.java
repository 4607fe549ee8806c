// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.neoforged.bus.api.Event;
import org.joml.Matrix4f;

public abstract class RenderLevelStageEvent extends Event {
    /**
     * AfterSky is the only stage here; NeoForge has several.
     */
    public static class AfterSky extends RenderLevelStageEvent {
        private final LevelRenderState levelRenderState;
        private final PoseStack poseStack;
        private final Matrix4f modelViewMatrix;

        public AfterSky(LevelRenderState levelRenderState, PoseStack poseStack, Matrix4f modelViewMatrix) {
            this.levelRenderState = levelRenderState;
            this.poseStack = poseStack;
            this.modelViewMatrix = modelViewMatrix;
        }

        public LevelRenderState getLevelRenderState() { return levelRenderState; }
        public PoseStack getPoseStack() { return poseStack; }
        public Matrix4f getModelViewMatrix() { return modelViewMatrix; }
    }
}
