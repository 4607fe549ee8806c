package melrinex.immersivefx.platform.event;

import net.minecraft.client.KeyMapping;

/**
 * Registers key mappings and their categories.
 */
public interface KeyMappingRegistrar {
    /** Registers a category of the controls screen. */
    void registerCategory(KeyMapping.Category category);

    /** Registers a key mapping. */
    void register(KeyMapping key);
}
