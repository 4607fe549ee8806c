// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.environment.FogEnvironment;
import net.minecraft.world.level.material.FogType;
import net.neoforged.bus.api.Event;

public abstract class ViewportEvent extends Event {
    /**
     * RenderFog is the only subclass; NeoForge also has ComputeFogColor, ComputeCameraAngles and
     * ComputeFov.
     */
    public static class RenderFog extends ViewportEvent {
        private final FogEnvironment environment;
        private final FogType type;
        private final Camera camera;
        private final float partialTick;
        private final FogData fogData;

        public RenderFog(FogEnvironment environment, FogType type, Camera camera, float partialTick, FogData fogData) {
            this.environment = environment;
            this.type = type;
            this.camera = camera;
            this.partialTick = partialTick;
            this.fogData = fogData;
        }

        public FogEnvironment getEnvironment() { return environment; }
        public FogType getType() { return type; }
        public Camera getCamera() { return camera; }
        public float getPartialTick() { return partialTick; }
        public FogData getFogData() { return fogData; }
    }
}
