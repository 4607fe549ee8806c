package melrinex.immersivefx.platform.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.state.LevelRenderState;
import org.joml.Matrix4f;

/** The level render right after the sky. */
public record AfterSkyEvent(LevelRenderState levelRenderState, PoseStack poseStack, Matrix4f modelViewMatrix) { }
