/*
 * Builds the NeoForge entry point once, against a private mod bus and the test Minecraft, then
 * checks that NeoForge events reach the loader-neutral hooks. Output written to stderr during
 * construction is kept in log. The buses, the hooks and Minecraft's instance are all static, so
 * listeners added in one test stay for the rest. Covered are config registration on the container,
 * per-priority posting order, skipping of canceled events, sound replacement and client command
 * registration.
 */
package melrinex.immersivefx.neoforge;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import melrinex.immersivefx.ImmersiveFX;
import melrinex.immersivefx.platform.event.ClientEvents;
import melrinex.immersivefx.platform.event.ClientLifecycleEvents;
import melrinex.immersivefx.platform.event.EntityEvents;
import melrinex.immersivefx.platform.event.Priority;
import melrinex.immersivefx.platform.event.RegistrationEvents;
import melrinex.immersivefx.platform.event.SoundEngineEvents;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.client.event.ClientChatEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeModTest {
    /**
     * The mod bus handed to the constructor; lifecycle events are posted on it directly.
     */
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    /**
     * Constructing it makes it the instance Minecraft.getInstance returns. The setup test expects
     * every listener to receive it.
     */
    private static final Minecraft MINECRAFT = new Minecraft(320, 240);
    // Not in the mod list, so the platform can only reach it as the container it was given.
    private static final ModContainer CONTAINER = new ModContainer(new ModInfo("immersivefx", "ImmersiveFX", "1.0.0"));
    private static String log;

    @BeforeAll
    static void constructTheMod() {
        // NeoForge must be in the mod list, since the startup message reports its version.
        ModList.of(List.of(() -> List.of(new ModInfo("neoforge", "NeoForge", "21.10.64"))));
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes each printed line reach the buffer before it is read after construction.
        System.setErr(new PrintStream(captured, true));
        try {
            new ImmersiveFXNeoForge(MOD_BUS, CONTAINER);
        } finally {
            // Restored in finally, so a failing constructor does not leave stderr redirected for
            // later tests.
            System.setErr(err);
        }
        log = captured.toString();
    }

    @Test
    void constructionStoresTheContainerStartsTheModAndRegistersItsScreen() {
        assertTrue(log.contains("ImmersiveFX starting on NeoForge 21.10.64"), log);
        ModConfigSpec spec = new ModConfigSpec();
        // Registering through the platform must add a CLIENT config to the container the mod was
        // built with.
        ImmersiveFX.PLATFORM.registerClientConfig(spec, "immersivefx-client.toml");
        ModConfig config = CONTAINER.getConfigs().get(0);
        assertEquals(List.of(ModConfig.Type.CLIENT, spec, "immersivefx-client.toml"),
                List.of(config.getType(), config.getSpec(), config.getFileName()));
        assertTrue(CONTAINER.getCustomExtension(IConfigScreenFactory.class).isPresent());
    }

    @Test
    void lifecycleEventReachesItsHookOncePerPriorityInNeoForgesOrder() {
        List<Object> seen = new ArrayList<>();
        // Listeners are added out of order, so the result shows posting follows NeoForge's
        // priority order rather than the order of adding.
        for (Priority priority : List.of(Priority.LOW, Priority.HIGHEST, Priority.NORMAL)) {
            ClientLifecycleEvents.CLIENT_SETUP.addListener(priority, minecraft -> seen.add(List.of(priority, minecraft)));
        }
        // One FMLClientSetupEvent must give one post per priority that has listeners.
        MOD_BUS.post(new FMLClientSetupEvent());
        assertEquals(List.of(List.of(Priority.HIGHEST, MINECRAFT), List.of(Priority.NORMAL, MINECRAFT),
                List.of(Priority.LOW, MINECRAFT)), seen);
    }

    @Test
    void canceledEventsAreSkippedButCanceledEntityTicksAreSeen() {
        // Canceled at HIGHEST, so the flag is set before listeners of lower priority run.
        EVENT_BUS.addListener(EventPriority.HIGHEST, ClientChatEvent.class, e -> e.setCanceled(true));
        EVENT_BUS.addListener(EventPriority.HIGHEST, EntityTickEvent.Pre.class, e -> e.setCanceled(true));
        List<Object> seen = new ArrayList<>();
        // The chat listener must never run, while the canceled entity tick is still forwarded as
        // the platform's own EntityTickEvent record.
        ClientEvents.CHAT_SEND.addListener(Priority.NORMAL, seen::add);
        EntityEvents.ENTITY_TICK.addListener(Priority.NORMAL, seen::add);
        Entity entity = new Entity();
        EVENT_BUS.post(new ClientChatEvent("hello"));
        EVENT_BUS.post(new EntityTickEvent.Pre(entity));
        assertEquals(List.of(new melrinex.immersivefx.platform.event.EntityTickEvent(entity)), seen);
    }

    @Test
    void soundSetOnPlaySoundIsTheOneNeoForgePlays() {
        // Compared only by identity, so its body does not matter.
        SoundInstance replacement = (buffers, sound, looping) -> null;
        SoundEngineEvents.PLAY_SOUND.addListener(Priority.NORMAL, event -> event.setSound(replacement));
        PlaySoundEvent event = EVENT_BUS.post(new PlaySoundEvent(new SoundEngine(), (buffers, sound, looping) -> null));
        // The platform's setSound must write through to NeoForge's event, whose sound is what gets
        // played.
        assertSame(replacement, event.getSound());
    }

    @Test
    void clientCommandIsRegisteredAndItsFeedbackIsASuccess() {
        List<BiConsumer<CommandSourceStack, Component>> feedback = new ArrayList<>();
        // The registrar takes a function from a feedback sink to a command builder. The test keeps
        // the sink so it can call it afterwards.
        RegistrationEvents.CLIENT_COMMANDS.addListener(Priority.NORMAL, registrar -> registrar.register(f -> {
            feedback.add(f);
            return LiteralArgumentBuilder.literal("immersivefx");
        }));
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher, new CommandBuildContext() { }));
        // The builder's literal is the name the command is registered under.
        assertNotNull(dispatcher.getCommand("immersivefx"));

        CommandSourceStack source = new CommandSourceStack();
        // Feedback sent through the sink must reach the source as a success message.
        feedback.get(0).accept(source, Component.literal("done"));
        assertEquals("done", source.getSuccesses().get(0).getString());
    }
}
