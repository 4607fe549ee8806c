package melrinex.immersivefx.lib.config;

import melrinex.immersivefx.menu.ImmersiveFXScreen;

import java.util.function.BiFunction;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Registers the configuration GUI.
 */
public class ConfigGui {
    /**
     * Registers the configuration GUI using the default in-game screen.
     *
     * @param container The mod container.
     */
    public static void registerConfigGui(@Nonnull final ModContainer container) {
        // The mod argument is ignored. A new screen is built on each request, with the opening
        // screen passed as its parent.
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (mod, parent) -> new ImmersiveFXScreen(parent)
        );
    }

    /**
     * Registers a custom configuration GUI factory.
     *
     * @param factory The function taking the instance of Minecraft and a parent screen.
     */
    public static void registerConfigGui(@Nonnull final BiFunction<Minecraft, Screen, Screen> factory) {
        // This uses whichever container is active when called, so this overload only targets the
        // right mod when called during that mod's loading.
        final ModContainer container = ModLoadingContext.get().getActiveContainer();
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (mod, parent) -> factory.apply(Minecraft.getInstance(), parent)
        );
    }
}
