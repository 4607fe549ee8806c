// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.particle.ParticleGroup;
import net.neoforged.bus.api.Event;

public class RegisterParticleGroupsEvent extends Event {
    /**
     * Empty: nothing is registered, unlike NeoForge.
     */
    public void register(ParticleGroup group) { }
}
