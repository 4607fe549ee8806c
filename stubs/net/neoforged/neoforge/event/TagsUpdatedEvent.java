// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import net.minecraft.core.RegistryAccess;
import net.neoforged.bus.api.Event;

public class TagsUpdatedEvent extends Event {
    private final RegistryAccess registries;

    public TagsUpdatedEvent(RegistryAccess registries) { this.registries = registries; }

    public RegistryAccess getRegistries() { return registries; }

    /**
     * NeoForge tells this case apart by an UpdateCause value, not a subclass.
     */
    public static class ClientPacketReceived extends TagsUpdatedEvent {
        public ClientPacketReceived(RegistryAccess registries) { super(registries); }
    }
}
