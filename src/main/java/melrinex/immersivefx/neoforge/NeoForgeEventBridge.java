/*
 * Forwards NeoForge mod-bus and game-bus events to ImmersiveFX's loader-neutral EventHook objects,
 * turning each NeoForge event into a platform event or registrar object. register installs every
 * forwarder through bridge. bridge adds one NeoForge listener per platform Priority, and each
 * listener builds the platform event only when the hook has listeners at that priority.
 * Registration events are wrapped in small anonymous registrars that call straight back into the
 * NeoForge event. PlaySound wraps the NeoForge sound event so that reads and replacements go
 * straight to it. Listeners only see events posted after register has run.
 */
package melrinex.immersivefx.neoforge;

import melrinex.immersivefx.platform.event.AfterSkyEvent;
import melrinex.immersivefx.platform.event.ChatReceivedEvent;
import melrinex.immersivefx.platform.event.ChatSendEvent;
import melrinex.immersivefx.platform.event.ClientCommand;
import melrinex.immersivefx.platform.event.ClientCommandRegistrar;
import melrinex.immersivefx.platform.event.ClientConnectionEvent;
import melrinex.immersivefx.platform.event.ClientEvents;
import melrinex.immersivefx.platform.event.ClientLifecycleEvents;
import melrinex.immersivefx.platform.event.ClientTickEvents;
import melrinex.immersivefx.platform.event.ConfigEvent;
import melrinex.immersivefx.platform.event.ConfigEvents;
import melrinex.immersivefx.platform.event.DebugEntryRegistrar;
import melrinex.immersivefx.platform.event.EntityEvents;
import melrinex.immersivefx.platform.event.EventHook;
import melrinex.immersivefx.platform.event.ItemResultEvent;
import melrinex.immersivefx.platform.event.KeyInputEvent;
import melrinex.immersivefx.platform.event.KeyMappingRegistrar;
import melrinex.immersivefx.platform.event.LevelEvents;
import melrinex.immersivefx.platform.event.ParticleProviderRegistrar;
import melrinex.immersivefx.platform.event.Priority;
import melrinex.immersivefx.platform.event.RegistrationEvents;
import melrinex.immersivefx.platform.event.RenderEvents;
import melrinex.immersivefx.platform.event.RenderFogEvent;
import melrinex.immersivefx.platform.event.RightClickBlockEvent;
import melrinex.immersivefx.platform.event.ScreenOpeningEvent;
import melrinex.immersivefx.platform.event.SoundEngineEvents;
import melrinex.immersivefx.platform.event.SoundSourceEvent;

import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.client.gui.components.debug.DebugScreenProfile;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.event.lifecycle.InterModEnqueueEvent;
import net.neoforged.neoforge.client.event.ClientChatEvent;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ExtractLevelRenderStateEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterDebugEntriesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleGroupsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.event.SubmitCustomGeometryEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundSourceEvent;
import net.neoforged.neoforge.client.event.sound.PlayStreamingSourceEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Bridges NeoForge bus events onto ImmersiveFX's loader-neutral event hooks.
 */
final class NeoForgeEventBridge {
    /**
     * Holds only static helpers, so no instances are ever created.
     */
    private NeoForgeEventBridge() { }

    /**
     * Registers all supported NeoForge-to-platform event forwarders.
     *
     * @param modBus The NeoForge mod bus.
     */
    static void register(@Nonnull final IEventBus modBus) {
        // Runtime events such as ticks, input, sound and rendering come from the global game bus,
        // while lifecycle, config and most registration events come from the mod bus passed in.
        final IEventBus game = NeoForge.EVENT_BUS;
        // The lifecycle hooks need no data from the NeoForge event, so the mapper ignores it and
        // hands over the Minecraft client singleton.
        bridge(modBus, FMLClientSetupEvent.class, ClientLifecycleEvents.CLIENT_SETUP,
                event -> Minecraft.getInstance());
        bridge(modBus, InterModEnqueueEvent.class, ClientLifecycleEvents.REGISTER_INTEGRATIONS,
                event -> Minecraft.getInstance());
        bridge(modBus, FMLLoadCompleteEvent.class, ClientLifecycleEvents.LOAD_COMPLETE,
                event -> Minecraft.getInstance());

        // Initial load and reload map to the same ConfigEvent shape, carrying the config's spec
        // and file name so listeners can tell which config changed.
        bridge(modBus, ModConfigEvent.Loading.class, ConfigEvents.LOADING,
                event -> new ConfigEvent(event.getConfig().getSpec(), event.getConfig().getFileName()));
        bridge(modBus, ModConfigEvent.Reloading.class, ConfigEvents.RELOADING,
                event -> new ConfigEvent(event.getConfig().getSpec(), event.getConfig().getFileName()));

        // The mapper returns a method reference bound to this event instance, so each registration
        // call on the platform side goes straight to NeoForge's registerPipeline.
        bridge(modBus, RegisterRenderPipelinesEvent.class, RegistrationEvents.RENDER_PIPELINES,
                event -> event::registerPipeline);
        // Particle providers, key mappings and debug entries need more than one method, so named
        // helpers build full registrar objects for them.
        bridge(modBus, RegisterParticleProvidersEvent.class, RegistrationEvents.PARTICLE_PROVIDERS,
                NeoForgeEventBridge::particleProviders);
        bridge(modBus, RegisterParticleGroupsEvent.class, RegistrationEvents.PARTICLE_GROUPS,
                event -> event::register);
        bridge(modBus, RegisterKeyMappingsEvent.class, RegistrationEvents.KEY_MAPPINGS,
                NeoForgeEventBridge::keyMappings);
        bridge(modBus, RegisterDebugEntriesEvent.class, RegistrationEvents.DEBUG_ENTRIES,
                NeoForgeEventBridge::debugEntries);
        // Client command registration is posted on the game bus, not the mod bus, so it is bridged
        // from game.
        bridge(game, RegisterClientCommandsEvent.class, RegistrationEvents.CLIENT_COMMANDS,
                NeoForgeEventBridge::clientCommands);

        // NeoForge's Pre and Post client tick phases map to the platform START and END hooks,
        // again passing only the client singleton.
        bridge(game, ClientTickEvent.Pre.class, ClientTickEvents.START, event -> Minecraft.getInstance());
        bridge(game, ClientTickEvent.Post.class, ClientTickEvents.END, event -> Minecraft.getInstance());
        bridge(game, PlayerTickEvent.Pre.class, EntityEvents.PLAYER_TICK_START,
                event -> new melrinex.immersivefx.platform.event.PlayerTickEvent(event.getEntity()));
        bridge(game, PlayerTickEvent.Post.class, EntityEvents.PLAYER_TICK_END,
                event -> new melrinex.immersivefx.platform.event.PlayerTickEvent(event.getEntity()));
        // This is the only forwarder that passes receiveCanceled as true, so ENTITY_TICK listeners
        // still run for entity ticks another listener has canceled. Every other forwarder uses the
        // four-argument overload, which skips canceled events.
        bridge(game, EntityTickEvent.Pre.class, EntityEvents.ENTITY_TICK,
                true,
                event -> new melrinex.immersivefx.platform.event.EntityTickEvent(event.getEntity()));
        bridge(game, EntityJoinLevelEvent.class, EntityEvents.JOIN_LEVEL,
                event -> new melrinex.immersivefx.platform.event.EntityJoinLevelEvent(
                        event.getEntity(), event.getLevel(), event.loadedFromDisk()));
        // Crafting and smelting share ItemResultEvent, each passing the player and the resulting
        // item stack.
        bridge(game, PlayerEvent.ItemCraftedEvent.class, EntityEvents.ITEM_CRAFTED,
                event -> new ItemResultEvent(event.getEntity(), event.getCrafting()));
        bridge(game, PlayerEvent.ItemSmeltedEvent.class, EntityEvents.ITEM_SMELTED,
                event -> new ItemResultEvent(event.getEntity(), event.getSmelting()));
        bridge(game, PlayerInteractEvent.RightClickBlock.class, EntityEvents.RIGHT_CLICK_BLOCK,
                event -> new RightClickBlockEvent(
                        event.getEntity(), event.getLevel(), event.getHand(), event.getPos(), event.getHitVec()));

        bridge(game, LevelEvent.Load.class, LevelEvents.LOAD,
                event -> new melrinex.immersivefx.platform.event.LevelEvent(event.getLevel()));
        bridge(game, LevelEvent.Unload.class, LevelEvents.UNLOAD,
                event -> new melrinex.immersivefx.platform.event.LevelEvent(event.getLevel()));
        // The listener is registered on the TagsUpdatedEvent base type, and the instanceof check
        // sets the flag true only when the posted event is the ClientPacketReceived variant. Any
        // other variant gives false.
        bridge(game, TagsUpdatedEvent.class, LevelEvents.TAGS_UPDATED,
                event -> new melrinex.immersivefx.platform.event.TagsUpdatedEvent(
                        event.getRegistries(), event instanceof TagsUpdatedEvent.ClientPacketReceived));

        // Login and logout share ClientConnectionEvent, taking the player, the game mode and the
        // connection from the NeoForge event.
        bridge(game, ClientPlayerNetworkEvent.LoggingIn.class, ClientEvents.LOGGING_IN,
                event -> new ClientConnectionEvent(event.getPlayer(), event.getMultiPlayerGameMode(), event.getConnection()));
        bridge(game, ClientPlayerNetworkEvent.LoggingOut.class, ClientEvents.LOGGING_OUT,
                event -> new ClientConnectionEvent(event.getPlayer(), event.getMultiPlayerGameMode(), event.getConnection()));
        bridge(game, ScreenEvent.Opening.class, ClientEvents.SCREEN_OPENING,
                event -> new ScreenOpeningEvent(event.getCurrentScreen(), event.getNewScreen()));
        bridge(game, ClientChatEvent.class, ClientEvents.CHAT_SEND,
                event -> new ChatSendEvent(event.getMessage()));
        // Only the Player subtype of received chat is subscribed, so other kinds of received chat
        // messages are not forwarded to CHAT_RECEIVED.
        bridge(game, ClientChatReceivedEvent.Player.class, ClientEvents.CHAT_RECEIVED,
                event -> new ChatReceivedEvent(event.getBoundChatType(), event.getMessage(), event.getSender()));
        bridge(game, InputEvent.Key.class, ClientEvents.KEY_INPUT,
                event -> new KeyInputEvent(event.getKey(), event.getKeycode(), event.getAction(), event.getModifiers()));

        // The constructor reference wraps the NeoForge event rather than copying its fields, so a
        // setSound call from a platform listener changes the sound NeoForge will play.
        bridge(game, PlaySoundEvent.class, SoundEngineEvents.PLAY_SOUND, PlaySound::new);
        // Static and streaming sound sources both post to SOURCE_STARTED, and the final boolean
        // tells them apart: false here, true for the streaming forwarder below.
        bridge(game, PlaySoundSourceEvent.class, SoundEngineEvents.SOURCE_STARTED,
                event -> new SoundSourceEvent(
                        event.getEngine(), event.getSound(), event.getChannel(), false));
        bridge(game, PlayStreamingSourceEvent.class, SoundEngineEvents.SOURCE_STARTED,
                event -> new SoundSourceEvent(
                        event.getEngine(), event.getSound(), event.getChannel(), true));

        // Fog rendering passes the environment, fog type, camera, partial tick and fog data
        // through unchanged.
        bridge(game, ViewportEvent.RenderFog.class, RenderEvents.RENDER_FOG,
                event -> new RenderFogEvent(
                        event.getEnvironment(),
                        event.getType(),
                        event.getCamera(),
                        event.getPartialTick(),
                        event.getFogData()));
        // After-sky rendering hands listeners the level render state, the pose stack and the
        // model-view matrix from NeoForge.
        bridge(game, RenderLevelStageEvent.AfterSky.class, RenderEvents.AFTER_SKY,
                event -> new AfterSkyEvent(
                        event.getLevelRenderState(), event.getPoseStack(), event.getModelViewMatrix()));
        // The platform type has the same simple name as the imported NeoForge event, so it is
        // written fully qualified. The level, camera, frustum and render state are passed through
        // as they are.
        bridge(game, ExtractLevelRenderStateEvent.class, RenderEvents.EXTRACT_LEVEL_RENDER_STATE,
                event -> new melrinex.immersivefx.platform.event.ExtractLevelRenderStateEvent(
                        event.getLevel(),
                        event.getCamera(),
                        event.getFrustum(),
                        event.getRenderState()));
        // Custom geometry submission passes the level render state, the submit node collector and
        // the pose stack.
        bridge(game, SubmitCustomGeometryEvent.class, RenderEvents.SUBMIT_CUSTOM_GEOMETRY,
                event -> new melrinex.immersivefx.platform.event.SubmitCustomGeometryEvent(
                        event.getLevelRenderState(),
                        event.getSubmitNodeCollector(),
                        event.getPoseStack()));
    }

    /**
     * Forwards a NeoForge event to a platform hook, skipping canceled events.
     *
     * @param bus The source bus.
     * @param source The source event type.
     * @param hook The target hook.
     * @param mapper Converts source events to the platform event.
     * @param <N> The source event type.
     * @param <E> The target event type.
     */
    private static <N extends Event, E> void bridge(
            @Nonnull final IEventBus bus,
            @Nonnull final Class<N> source,
            @Nonnull final EventHook<E> hook,
            @Nonnull final Function<N, E> mapper
    ) {
        // The default is to ignore canceled source events.
        bridge(bus, source, hook, false, mapper);
    }

    /**
     * Forwards a NeoForge event to a platform hook.
     *
     * @param bus The source bus.
     * @param source The source event type.
     * @param hook The target hook.
     * @param receiveCanceled Whether canceled source events should be observed.
     * @param mapper Converts source events to the platform event.
     * @param <N> The source event type.
     * @param <E> The target event type.
     */
    private static <N extends Event, E> void bridge(
            @Nonnull final IEventBus bus,
            @Nonnull final Class<N> source,
            @Nonnull final EventHook<E> hook,
            final boolean receiveCanceled,
            @Nonnull final Function<N, E> mapper
    ) {
        // Each platform priority gets its own NeoForge listener, matched by enum constant name.
        // For example, Priority.HIGH registers at EventPriority.HIGH, so platform listeners at
        // that level run in NeoForge's order alongside other listeners of the same level. A
        // Priority name with no matching EventPriority constant would make valueOf throw
        // IllegalArgumentException during register.
        for (final Priority priority : Priority.values()) {
            bus.addListener(EventPriority.valueOf(priority.name()), receiveCanceled, source, event -> {
                // The check skips building a platform event when nobody listens at this priority.
                // The mapper runs once for each priority that has listeners, so each such priority
                // gets a separately built object. State set on one platform event only carries
                // over to later priorities when it writes back to the NeoForge event, as PlaySound
                // does.
                if (hook.hasListeners(priority)) {
                    hook.post(priority, mapper.apply(event));
                }
            });
        }
    }

    /**
     * Adapts NeoForge particle provider registration.
     *
     * @param event The source event.
     * @return The platform registrar.
     */
    @Nonnull
    private static ParticleProviderRegistrar particleProviders(
            @Nonnull final RegisterParticleProvidersEvent event
    ) {
        // Each call on the returned registrar is forwarded directly to the event it was created
        // from.
        return new ParticleProviderRegistrar() {
            @Override
            public <T extends ParticleOptions> void registerSpecial(
                    final ParticleType<T> type,
                    final ParticleProvider<T> provider
            ) {
                event.registerSpecial(type, provider);
            }

            @Override
            public <T extends ParticleOptions> void registerSpriteSet(
                    final ParticleType<T> type,
                    final Function<SpriteSet, ParticleProvider<T>> registration
            ) {
                // The method reference turns the java.util.function.Function into the functional
                // type NeoForge's registerSpriteSet expects, applying the same function to each
                // SpriteSet.
                event.registerSpriteSet(type, registration::apply);
            }
        };
    }

    /**
     * Adapts NeoForge key mapping registration.
     *
     * @param event The source event.
     * @return The platform registrar.
     */
    @Nonnull
    private static KeyMappingRegistrar keyMappings(@Nonnull final RegisterKeyMappingsEvent event) {
        // Categories and key mappings are forwarded separately to the NeoForge event, which keeps
        // both kinds of registration.
        return new KeyMappingRegistrar() {
            @Override
            public void registerCategory(final KeyMapping.Category category) {
                event.registerCategory(category);
            }

            @Override
            public void register(final KeyMapping key) {
                event.register(key);
            }
        };
    }

    /**
     * Adapts NeoForge debug entry registration.
     *
     * @param event The source event.
     * @return The platform registrar.
     */
    @Nonnull
    private static DebugEntryRegistrar debugEntries(@Nonnull final RegisterDebugEntriesEvent event) {
        // The registrar forwards both entry registration and profile inclusion to the NeoForge
        // event, keyed by the same Identifier.
        return new DebugEntryRegistrar() {
            @Override
            public void register(
                    final Identifier id,
                    final DebugScreenEntry entry
            ) {
                event.register(id, entry);
            }

            @Override
            public void includeInProfile(
                    final Identifier id,
                    final DebugScreenProfile profile,
                    final DebugScreenEntryStatus status
            ) {
                // The profile and status are passed through unchanged for the given entry id.
                event.includeInProfile(id, profile, status);
            }
        };
    }

    /**
     * Adapts NeoForge client command registration.
     *
     * @param event The source event.
     * @return The platform registrar.
     */
    @Nonnull
    private static ClientCommandRegistrar clientCommands(
            @Nonnull final RegisterClientCommandsEvent event
    ) {
        // Gives platform commands access to both the event's build context and its command
        // dispatcher.
        return new ClientCommandRegistrar() {
            @Override
            public CommandBuildContext getBuildContext() {
                // Commands that parse registry-backed arguments can use this context when building
                // their argument types.
                return event.getBuildContext();
            }

            @Override
            public void register(final ClientCommand command) {
                // The command builds its tree with a feedback callback, and the built tree is
                // registered on the event's dispatcher. The callback reports each message as a
                // success on the command source, wrapped in the supplier form sendSuccess takes.
                event.getDispatcher().register(command.build((source, message) ->
                        source.sendSuccess(() -> message, true)));
            }
        };
    }

    /**
     * Exposes NeoForge's sound play event as the platform sound play event.
     */
    private static final class PlaySound extends melrinex.immersivefx.platform.event.PlaySoundEvent {
        /**
         * The field keeps the NeoForge event itself, and every accessor delegates to it, so values
         * always reflect its current state.
         */
        private final PlaySoundEvent event;

        PlaySound(@Nonnull final PlaySoundEvent event) {
            this.event = event;
        }

        /**
         * Passes through NeoForge's engine, which is declared nullable here.
         */
        @Override
        public @Nullable SoundEngine getEngine() {
            return event.getEngine();
        }

        @Override
        public SoundInstance getOriginalSound() {
            // The original sound stays as first requested even after a replacement, while getSound
            // returns the current one.
            return event.getOriginalSound();
        }

        @Override
        public @Nullable SoundInstance getSound() {
            return event.getSound();
        }

        /**
         * A replacement, including null, is written straight into the NeoForge event, so it
         * affects the sound that is finally played.
         */
        @Override
        public void setSound(@Nullable final SoundInstance replacement) {
            event.setSound(replacement);
        }
    }
}
