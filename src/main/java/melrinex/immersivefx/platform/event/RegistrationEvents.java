package melrinex.immersivefx.platform.event;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.function.Consumer;

import net.minecraft.client.particle.ParticleGroup;

/**
 * Hooks that hand out registrars while the client registers its content.
 */
public interface RegistrationEvents {
    /** When render pipelines are registered. */
    EventHook<Consumer<RenderPipeline>> RENDER_PIPELINES = new EventHook<>();

    /** When particle providers are registered. */
    EventHook<ParticleProviderRegistrar> PARTICLE_PROVIDERS = new EventHook<>();

    /** When particle groups are registered. */
    EventHook<Consumer<ParticleGroup>> PARTICLE_GROUPS = new EventHook<>();

    /** When key mappings are registered. */
    EventHook<KeyMappingRegistrar> KEY_MAPPINGS = new EventHook<>();

    /** When debug screen entries are registered. */
    EventHook<DebugEntryRegistrar> DEBUG_ENTRIES = new EventHook<>();

    /** When client commands are registered. */
    EventHook<ClientCommandRegistrar> CLIENT_COMMANDS = new EventHook<>();
}
