package melrinex.immersivefx.platform.event;

import net.minecraft.core.RegistryAccess;

/** Tags that were loaded, and whether they came from the server. */
public record TagsUpdatedEvent(RegistryAccess registries, boolean fromClientPacket) { }
