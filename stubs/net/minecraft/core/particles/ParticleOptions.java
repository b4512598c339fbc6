// Stand-in for the host class net.minecraft.core.particles.ParticleOptions: keeps the particle type of an option set.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
