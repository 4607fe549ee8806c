package melrinex.immersivefx.platform.event;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;

/** A screen about to open over the current one; either is null for none. */
public record ScreenOpeningEvent(@Nullable Screen currentScreen, @Nullable Screen newScreen) { }
