package melrinex.immersivefx.platform.event;

import javax.annotation.Nullable;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.environment.FogEnvironment;
import net.minecraft.world.level.material.FogType;

/** The fog being set up; the environment is null when none applies. */
public record RenderFogEvent(
        @Nullable FogEnvironment environment, FogType type, Camera camera, float partialTick, FogData fogData) { }
