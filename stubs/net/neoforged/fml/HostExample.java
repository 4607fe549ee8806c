// Stand-in for NeoForge's loader: the host example, starting the mod as NeoForge does.
package net.neoforged.fml;

import melrinex.immersivefx.neoforge.ImmersiveFXNeoForge;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.event.lifecycle.InterModEnqueueEvent;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class HostExample {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        String modId = ImmersiveFXNeoForge.class.getAnnotation(Mod.class).value();
        ModContainer container = ModList.of(List.of(() -> List.of(new ModInfo("neoforge", "NeoForge", "21.10.64")),
                () -> List.of(new ModInfo(modId, "ImmersiveFX", "1.0.0")))).getModContainerById(modId).orElseThrow();
        Minecraft minecraft = new Minecraft(854, 480);
        ModLoadingContext.get().setActiveContainer(container);
        new ImmersiveFXNeoForge(modBus, container);
        ModLoadingContext.get().setActiveContainer(null);
        // Only three lifecycle events are posted here; NeoForge also posts FMLCommonSetupEvent
        // before client setup and InterModProcessEvent after the enqueue event.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new InterModEnqueueEvent());
        modBus.post(new FMLLoadCompleteEvent());
        System.out.println("Constructed " + modId + " and posted its lifecycle events");

        Screen modList = new Screen(Component.literal("Mods")) { };
        minecraft.setScreen(modList);
        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        minecraft.setScreen(factory.createScreen(container, modList));
        Screen screen = minecraft.screen;
        System.out.println("Config button opened " + screen.getClass().getSimpleName() + " '" + screen.getTitle().getString()
                + "' over '" + modList.getTitle().getString() + "'");
        ((Button) screen.children().get(0)).onPress();
        System.out.println("After Done: '" + minecraft.screen.getTitle().getString() + "'");
    }
}
