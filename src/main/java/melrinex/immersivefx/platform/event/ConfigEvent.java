package melrinex.immersivefx.platform.event;

import net.neoforged.neoforge.common.ModConfigSpec;

/** A config file of this mod that was loaded or read again: its spec and file name. */
public record ConfigEvent(ModConfigSpec spec, String fileName) { }
