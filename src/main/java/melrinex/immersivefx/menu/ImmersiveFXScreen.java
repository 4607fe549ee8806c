/*
 * A titled screen with one Done button, laid out from the screen's current size. The button and
 * Escape both go through onClose, which puts the saved parent screen back.
 */
package melrinex.immersivefx.menu;

import javax.annotation.Nullable;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The mod's own screen: its title and a Done button. Done and Escape return to the parent screen.
 */
public class ImmersiveFXScreen extends Screen {
    private final Screen parent;

    /**
     * @param parent The screen to return to, or null to return to the game.
     */
    public ImmersiveFXScreen(@Nullable Screen parent) {
        super(Component.translatable("immersivefx.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Positions come from width and height, which are set before init runs. The button is 200
        // wide and 20 high, centred, with its top 27 pixels above the bottom edge.
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(width / 2 - 100, height - 27, 200, 20)
                .build());
    }

    @Override
    public void onClose() {
        // With a null parent, setScreen closes all screens and returns to the game.
        minecraft.setScreen(parent);
    }
}
