/*
 * Adapts the loader-neutral IPlatform contract to NeoForge by forwarding most queries to ModList,
 * FMLPaths, VersionChecker, CommonHooks or NeoForge's extension methods on vanilla block, biome,
 * sound and item types. The only shared state is the static mod container, which setContainer
 * fills and registerClientConfig reads through container(); if the field was never set,
 * container() falls back to looking the mod up by id. Loader results are copied into the
 * platform's own ModInfo, UpdateStatus and Climate records, and the platform KeyModifier is mapped
 * onto NeoForge's enum.
 */
package melrinex.immersivefx.neoforge;

import com.mojang.blaze3d.platform.InputConstants;

import melrinex.immersivefx.platform.IPlatform;

import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.BlockAndLightGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.VersionChecker;
import net.neoforged.neoforge.common.extensions.IBlockExtension;
import net.neoforged.neoforgespi.language.IModInfo;

/** NeoForge implementation of {@link IPlatform}. */
public final class NeoForgePlatform implements IPlatform {

    /**
     * Volatile so a container set on one thread is visible to readers on another without locking;
     * null until setContainer runs.
     */
    private static volatile ModContainer container;

    static void setContainer(@Nonnull ModContainer modContainer) {
        // requireNonNull throws NullPointerException here instead of storing null.
        container = Objects.requireNonNull(modContainer);
    }

    private static @Nonnull ModContainer container() {
        // The volatile field is read once into a local so the null check and the return see the
        // same value.
        var result = container;
        // orElseThrow throws NoSuchElementException if no mod with this id is loaded; the fallback
        // is not stored in the field, so each call before setContainer repeats the lookup.
        if (result == null) result = ModList.get().getModContainerById("immersivefx").orElseThrow();
        return result;
    }

    @Override
    @Nonnull
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(@Nonnull String modId) {
        var list = ModList.get();
        // ModList.get() is null-checked only here, so this returns false rather than throwing when
        // no mod list exists yet; the other lookups dereference it directly.
        return list != null && list.isLoaded(modId);
    }

    @Override
    @Nonnull
    public List<String> getModIds() {
        // One mod file can hold several mods, so mods are flattened out of every file, and
        // distinct drops repeated ids while keeping first-seen order.
        return ModList.get().getModFiles().stream()
            .flatMap(e -> e.getMods().stream())
            .map(IModInfo::getModId)
            .distinct()
            .toList();
    }

    @Override
    @Nonnull
    public Optional<ModInfo> getModInfo(@Nonnull String modId) {
        // An unknown id gives an empty Optional; otherwise id, display name and version string are
        // copied into the platform's own record.
        return modInfo(modId).map(i -> new ModInfo(i.getModId(), i.getDisplayName(), i.getVersion().toString()));
    }

    private static @Nonnull Optional<IModInfo> modInfo(@Nonnull String modId) {
        return ModList.get().getModContainerById(modId).map(ModContainer::getModInfo);
    }

    @Override
    @Nullable
    public String getLoaderVersion() {
        // The loader is looked up as the mod with id "neoforge"; null when no container has that
        // id.
        return modInfo("neoforge").map(i -> i.getVersion().toString()).orElse(null);
    }

    @Override
    @Nonnull
    public Path getConfigDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    @Nonnull
    public Optional<UpdateStatus> getOutdatedStatus(@Nonnull String modId) {
        var mod = modInfo(modId);
        if (mod.isEmpty()) return Optional.empty();
        var result = VersionChecker.getResult(mod.get());
        // Only an OUTDATED result yields a status; a missing result or any other status gives
        // empty.
        if (result == null || result.status() != VersionChecker.Status.OUTDATED) return Optional.empty();
        // target may be null, in which case the version string is null while the URL is still
        // passed through.
        return Optional.of(new UpdateStatus(result.target() != null ? result.target().toString() : null, result.url()));
    }

    @Override
    public void registerClientConfig(@Nonnull ModConfigSpec spec, @Nonnull String fileName) {
        // Goes through container(), so this also works before setContainer as long as the mod id
        // is loaded.
        container().registerConfig(ModConfig.Type.CLIENT, spec, fileName);
    }

    @Override
    public void setKeyModifierAndCode(
        @Nonnull KeyMapping key, @Nonnull KeyModifier modifier, @Nonnull InputConstants.Key code
    ) {
        // The switch is exhaustive, mapping each platform modifier to NeoForge's constant of the
        // same name; adding a constant to the platform enum stops this compiling until it is
        // mapped.
        var neo = switch (modifier) {
            case NONE -> net.neoforged.neoforge.client.settings.KeyModifier.NONE;
            case CONTROL -> net.neoforged.neoforge.client.settings.KeyModifier.CONTROL;
            case SHIFT -> net.neoforged.neoforge.client.settings.KeyModifier.SHIFT;
            case ALT -> net.neoforged.neoforge.client.settings.KeyModifier.ALT;
        };
        key.setKeyModifierAndCode(neo, code);
    }

    @Override
    public boolean isLivingOnLadder(
        @Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, @Nonnull LivingEntity entity
    ) {
        // CommonHooks reports the ladder position as an Optional; only its presence is used.
        return CommonHooks.isLivingOnLadder(state, level, pos, entity).isPresent();
    }

    @Override
    @Nullable
    public String getBlockAppearanceApi() {
        return "NeoForge IBlockExtension#getAppearance";
    }

    @Override
    public boolean hasCustomAppearance(@Nonnull Block block) {
        try {
            // getMethod finds the public getAppearance the runtime class inherits; if it is still
            // declared by IBlockExtension, the block only has the default. Example: a block class
            // that overrides it returns true, one that does not returns false.
            return block.getClass()
                .getMethod("getAppearance", BlockState.class, BlockAndLightGetter.class, BlockPos.class,
                    Direction.class, BlockState.class, BlockPos.class)
                .getDeclaringClass() != IBlockExtension.class;
        } catch (Throwable t) {
            // Any reflection failure, including the method not being found, counts as no custom
            // appearance.
            return false;
        }
    }

    @Override
    @Nonnull
    public BlockState getAppearance(
        @Nonnull BlockState state, @Nonnull BlockAndLightGetter level, @Nonnull BlockPos pos, @Nonnull Direction side
    ) {
        // The last two arguments, the query state and position, are passed as null because this
        // signature has none to give.
        return state.getAppearance(level, pos, side, null, null);
    }

    @Override
    @Nonnull
    public CompletableFuture<AudioStream> getStream(
        @Nonnull SoundInstance instance, @Nonnull SoundBufferLibrary soundBuffers, @Nonnull Sound sound, boolean looping
    ) {
        return instance.getStream(soundBuffers, sound, looping);
    }

    @Override
    @Nonnull
    public Climate getClimateSettings(@Nonnull Biome biome) {
        // Reads the climate after biome modifiers are applied, not the biome's base settings.
        var c = biome.getModifiedClimateSettings();
        return new Climate(c.hasPrecipitation(), c.temperature(), c.temperatureModifier(), c.downfall());
    }

    @Override
    @Nonnull
    public SoundType getSoundType(
        @Nonnull BlockState state, @Nonnull LevelReader level, @Nonnull BlockPos pos, @Nullable Entity entity
    ) {
        return state.getSoundType(level, pos, entity);
    }

    @Override
    public boolean collisionExtendsVertically(
        @Nonnull BlockState state, @Nonnull BlockGetter level, @Nonnull BlockPos pos, @Nonnull Entity entity
    ) {
        return state.collisionExtendsVertically(level, pos, entity);
    }

    @Override
    @Nonnull
    public ItemStack getCloneItemStack(
        @Nonnull BlockState state, @Nonnull LevelReader level, @Nonnull BlockPos pos, @Nullable Player player
    ) {
        // Calls the block's overload that also takes the player, passing false for its boolean
        // argument.
        return state.getBlock().getCloneItemStack(level, pos, state, false, player);
    }

    @Override
    @Nonnull
    public ItemAttributeModifiers getAttributeModifiers(@Nonnull ItemStack stack) {
        return stack.getAttributeModifiers();
    }
}
