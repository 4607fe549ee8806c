// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.client.gui.components.debug.DebugScreenProfile;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterDebugEntriesEvent extends Event {
    /**
     * Both bodies are empty, so nothing is registered, unlike NeoForge.
     */
    public void register(Identifier id, DebugScreenEntry entry) { }

    public void includeInProfile(Identifier id, DebugScreenProfile profile, DebugScreenEntryStatus status) { }
}
