// Stand-in for the host class net.minecraft.core.particles.DustParticleOptions: dust options of the dust particle type.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    public DustParticleOptions(Vector3f color, float scale) {}

    @Override
    public ParticleType<?> getType() { return ParticleTypes.DUST; }
}
