package melrinex.immersivefx.platform.event;

import net.minecraft.client.Minecraft;

/**
 * Hooks for the client tick; each receives the Minecraft instance.
 */
public interface ClientTickEvents {
    /** Before each client tick. */
    EventHook<Minecraft> START = new EventHook<>();

    /** After each client tick. */
    EventHook<Minecraft> END = new EventHook<>();
}
