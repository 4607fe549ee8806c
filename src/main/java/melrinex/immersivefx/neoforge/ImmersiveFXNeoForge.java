package melrinex.immersivefx.neoforge;

import melrinex.immersivefx.ImmersiveFX;
import melrinex.immersivefx.lib.config.ConfigGui;

import javax.annotation.Nonnull;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * The NeoForge entrypoint.
 */
@Mod(value = "immersivefx", dist = Dist.CLIENT)
public final class ImmersiveFXNeoForge {
    /**
     * Initializes the mod on the NeoForge client.
     *
     * @param modBus The mod bus.
     * @param container The mod container.
     */
    public ImmersiveFXNeoForge(
            @Nonnull final IEventBus modBus,
            @Nonnull final ModContainer container
    ) {
        // The container is stored and the event bridge attached before init runs, so code reached
        // from init finds both in place. The config screen is registered last.
        NeoForgePlatform.setContainer(container);
        NeoForgeEventBridge.register(modBus);
        ImmersiveFX.init();
        ConfigGui.registerConfigGui(container);
    }
}
