// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.neoforged.bus.api.Event;

public class RegisterRenderPipelinesEvent extends Event {
    /**
     * Empty: nothing is registered, unlike NeoForge.
     */
    public void registerPipeline(RenderPipeline pipeline) { }
}
