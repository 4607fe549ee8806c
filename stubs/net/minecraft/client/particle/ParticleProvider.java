// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

/**
 * No createParticle method here, unlike Minecraft's interface.
 */
public interface ParticleProvider<T extends ParticleOptions> { }
