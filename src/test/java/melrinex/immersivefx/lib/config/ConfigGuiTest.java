/*
 * Tests that ConfigGui puts a config screen factory on the mod container, opened as from the mod
 * list: the list screen is shown first, then the factory's screen replaces it with the list as
 * parent. The first test uses the default screen and presses its first widget to go back. The
 * second registers a custom factory and records what it receives.
 */
package melrinex.immersivefx.lib.config;

import static org.junit.jupiter.api.Assertions.*;

import melrinex.immersivefx.menu.ImmersiveFXScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

class ConfigGuiTest {
    private final ModContainer container = new ModContainer(new ModInfo("immersivefx", "ImmersiveFX", "1.0.0"));
    private final Minecraft minecraft = new Minecraft(320, 240);
    private final Screen modList = new Screen(Component.literal("Mods")) { };

    private Screen openFromModList() {
        minecraft.setScreen(modList);
        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        minecraft.setScreen(factory.createScreen(container, modList));
        return minecraft.screen;
    }

    @Test
    void modScreenOpensOverTheModListAndDoneReturnsToIt() {
        ConfigGui.registerConfigGui(container);
        Screen screen = assertInstanceOf(ImmersiveFXScreen.class, openFromModList());
        ((Button) screen.children().get(0)).onPress();
        assertSame(modList, minecraft.screen);
    }

    @Test
    void customFactoryGetsTheMinecraftInstanceAndParentOnTheActiveContainer() {
        // The custom-factory form reaches a container only through the active one, so it must be
        // set before registering.
        ModLoadingContext.get().setActiveContainer(container);
        List<Object> given = new ArrayList<>();
        ConfigGui.registerConfigGui((mc, parent) -> {
            given.add(mc);
            given.add(parent);
            return new ImmersiveFXScreen(parent);
        });
        openFromModList();
        assertEquals(List.of(minecraft, modList), given);
    }
}
