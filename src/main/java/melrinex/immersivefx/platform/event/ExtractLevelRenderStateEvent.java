package melrinex.immersivefx.platform.event;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.state.LevelRenderState;

/** The level's render state being extracted. */
public record ExtractLevelRenderStateEvent(
        ClientLevel level, Camera camera, Frustum frustum, LevelRenderState renderState) { }
