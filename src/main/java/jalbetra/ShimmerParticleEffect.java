package jalbetra;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ShimmerParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    public void emitShimmer(Entity user, Level level, double x, double y, double z, NoDetails details) {
        // This is the same layout as BodyBurstParticleEffect (30 particles, life 20, size 1.8, 1.0
        // above y); only the particle type differs.
        for (int i = 0; i < 30; i++) {
            SimpleParticleData particle = new SimpleParticleData(ModParticles.weatherParticle.get());
            particle.setLife(20);
            particle.setSize(1.8f);
            // All three axes share the randomDouble() / 1.25 spread, and the last three arguments
            // put 0.1 only in the y slot, which is what sends the cloud upward.
            level.m_6493_(particle, true,
                    x + WyHelper.randomDouble() / 1.25,
                    y + 1.0 + WyHelper.randomDouble() / 1.25,
                    z + WyHelper.randomDouble() / 1.25,
                    0, 0.1, 0);
        }
    }

    @Override
    public void spawn(Entity user, Level level, double x, double y, double z, NoDetails details) {
        emitShimmer(user, level, x, y, z, details);
    }
}
