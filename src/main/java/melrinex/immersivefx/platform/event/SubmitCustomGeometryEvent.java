package melrinex.immersivefx.platform.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.LevelRenderState;

/** The point where custom geometry may be submitted. */
public record SubmitCustomGeometryEvent(
        LevelRenderState levelRenderState, SubmitNodeCollector submitNodeCollector, PoseStack poseStack) { }
