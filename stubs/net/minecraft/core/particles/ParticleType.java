// Stand-in for the host class net.minecraft.core.particles.ParticleType: a particle kind.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    public ParticleType(boolean overrideLimiter) {}
}
