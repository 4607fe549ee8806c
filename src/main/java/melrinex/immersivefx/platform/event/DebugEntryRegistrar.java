package melrinex.immersivefx.platform.event;

import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.client.gui.components.debug.DebugScreenProfile;
import net.minecraft.resources.Identifier;

/**
 * Registers entries of the debug screen.
 */
public interface DebugEntryRegistrar {
    /** Registers an entry under its id. */
    void register(Identifier id, DebugScreenEntry entry);

    /** Shows an entry in a debug profile. */
    void includeInProfile(Identifier id, DebugScreenProfile profile, DebugScreenEntryStatus status);
}
