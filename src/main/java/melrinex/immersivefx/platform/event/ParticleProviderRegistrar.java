package melrinex.immersivefx.platform.event;

import java.util.function.Function;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/**
 * Registers the providers that create particles.
 */
public interface ParticleProviderRegistrar {
    /** Registers a provider that needs no sprites. */
    <T extends ParticleOptions> void registerSpecial(ParticleType<T> type, ParticleProvider<T> provider);

    /** Registers a provider built from the particle type's sprites. */
    <T extends ParticleOptions> void registerSpriteSet(
            ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> registration);
}
