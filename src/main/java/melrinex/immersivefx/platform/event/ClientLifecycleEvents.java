package melrinex.immersivefx.platform.event;

import net.minecraft.client.Minecraft;

/**
 * Hooks for the client's start; each receives the Minecraft instance.
 */
public interface ClientLifecycleEvents {
    /** Once the client is set up. */
    EventHook<Minecraft> CLIENT_SETUP = new EventHook<>();

    /** When mods may message each other. */
    EventHook<Minecraft> REGISTER_INTEGRATIONS = new EventHook<>();

    /** Once every mod has loaded. */
    EventHook<Minecraft> LOAD_COMPLETE = new EventHook<>();
}
