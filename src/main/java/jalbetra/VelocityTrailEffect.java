/*
 * Emits a block of small blue particles around the given point that carry a share of the entity's
 * current motion, then one large, fainter particle at the centre. The nested loops give 5 × 21 × 3
 * = 315 small particles per call. The details argument is unused.
 */
package jalbetra;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class VelocityTrailEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {

        // Motion is read once per axis from m_20184_ and shared by every particle below.
        double motionX = entity.m_20184_().f_82479_;
        double motionY = entity.m_20184_().f_82480_;
        double motionZ = entity.m_20184_().f_82481_;

        for (int i = -2; i <= 2; i++) {
            for (int k = -10; k <= 10; k++) {
                for (int ix = 0; ix < 3; ix++) {
                    double offsetX = WyHelper.randomDouble() / 2;
                    double offsetY = WyHelper.randomDouble() / 2;
                    double offsetZ = WyHelper.randomDouble() / 2;
                    SimpleParticleData data = level.f_46441_.m_188503_(10) % 2 == 0 ? new SimpleParticleData(ModParticles.blueMera.get()) : new SimpleParticleData(ModParticles.blueMera2.get());

                    data.setLife(10);
                    data.setSize(1);
                    data.setColor(0.1f, 0.4f, 1.00f, 0.8f);

                    // Each small particle is given the entity's motion divided by 1.7, about 59%
                    // of it, on every axis.
                    data.setMotion(motionX/1.7, motionY/1.7, motionZ/1.7);
                    // The i term spaces the five layers 1/1.2 apart vertically, from about y −
                    // 0.17 (i = −2) to y + 3.17 (i = 2), before jitter.
                    level.m_6493_(data, true, x - k / 5 + offsetX, y + 1.5 + i / 1.2 + offsetY, z - k / 5 + offsetZ, 0, 0, 0);
                }

            }
        }
        // The centre particle uses size 40 and alpha 0.65 at y + 1.5. Its motion is the entity's
        // divided by 1.4, about 71% of it.
        SimpleParticleData data = new SimpleParticleData(ModParticles.blueMera.get());
        data.setLife(10);
        data.setSize(40);
        data.setColor(0.1f, 0.4f, 1.00f, 0.65f);
        data.setMotion(motionX/1.4, motionY/1.4, motionZ/1.4);
        level.m_6493_(data, true, x, y + 1.5, z, 0, 0, 0);

    }
}
