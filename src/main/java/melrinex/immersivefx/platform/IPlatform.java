package melrinex.immersivefx.platform;

import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Path;
import java.util.List;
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
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The services ImmersiveFX needs from the mod loader it runs on.
 */
public interface IPlatform {
    /** @return the loader's name. */
    @Nonnull String getPlatformName();

    /** @return whether the mod is loaded; false while the mod list is not yet available. */
    boolean isModLoaded(@Nonnull String modId);

    /** @return the ids of the loaded mods, each once, in mod file order. */
    @Nonnull List<String> getModIds();

    /** @return the mod's info, or empty when it is not loaded. */
    @Nonnull Optional<ModInfo> getModInfo(@Nonnull String modId);

    /** @return the loader's version, or null when unknown. */
    @Nullable String getLoaderVersion();

    /** @return the directory config files live in. */
    @Nonnull Path getConfigDir();

    /** @return the version to update the mod to, or empty unless it is known to be outdated. */
    @Nonnull Optional<UpdateStatus> getOutdatedStatus(@Nonnull String modId);

    /** Registers a client config file of this mod. */
    void registerClientConfig(@Nonnull ModConfigSpec spec, @Nonnull String fileName);

    /** Binds a key mapping to a modifier and key. */
    void setKeyModifierAndCode(
            @Nonnull KeyMapping key, @Nonnull KeyModifier modifier, @Nonnull InputConstants.Key code);

    /** @return whether the entity at the position is on a ladder. */
    boolean isLivingOnLadder(
            @Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, @Nonnull LivingEntity entity);

    /** @return the name of the loader's block appearance API, or null when it has none. */
    @Nullable String getBlockAppearanceApi();

    /** @return whether the block changes its appearance through the loader's API. */
    boolean hasCustomAppearance(@Nonnull Block block);

    /** @return the state the block shows on the given side. */
    @Nonnull BlockState getAppearance(
            @Nonnull BlockState state, @Nonnull BlockAndLightGetter level, @Nonnull BlockPos pos,
            @Nonnull Direction side);

    /** @return the sound's audio stream. */
    @Nonnull CompletableFuture<AudioStream> getStream(
            @Nonnull SoundInstance instance, @Nonnull SoundBufferLibrary soundBuffers, @Nonnull Sound sound,
            boolean looping);

    /** @return the biome's climate, with the loader's changes applied. */
    @Nonnull Climate getClimateSettings(@Nonnull Biome biome);

    /** @return the sound type of the block at the position. */
    @Nonnull SoundType getSoundType(
            @Nonnull BlockState state, @Nonnull LevelReader level, @Nonnull BlockPos pos, @Nullable Entity entity);

    /** @return whether the block's collision reaches into the block above. */
    boolean collisionExtendsVertically(
            @Nonnull BlockState state, @Nonnull BlockGetter level, @Nonnull BlockPos pos, @Nonnull Entity entity);

    /** @return the item that picking the block gives. */
    @Nonnull ItemStack getCloneItemStack(
            @Nonnull BlockState state, @Nonnull LevelReader level, @Nonnull BlockPos pos, @Nullable Player player);

    /** @return the stack's attribute modifiers. */
    @Nonnull ItemAttributeModifiers getAttributeModifiers(@Nonnull ItemStack stack);

    /** A loaded mod: its id, display name and version. */
    record ModInfo(@Nonnull String modId, @Nonnull String displayName, @Nonnull String version) { }

    /** A newer version of a mod and where to get it, each null when unknown. */
    record UpdateStatus(@Nullable String version, @Nullable String url) { }

    /** The modifier key of a key mapping. */
    enum KeyModifier { NONE, CONTROL, SHIFT, ALT }

    /** A biome's climate. */
    record Climate(
            boolean hasPrecipitation, float temperature, @Nonnull Biome.TemperatureModifier temperatureModifier,
            float downfall) { }
}
