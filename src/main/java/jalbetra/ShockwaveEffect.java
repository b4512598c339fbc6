/*
 * Emits five stacked rings of blue slash particles around the given point, each ring wider and
 * higher than the last. Every particle's type is picked at random from slashTypes, and each
 * position gets random jitter. The entity and details are not used.
 */
package jalbetra;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ShockwaveEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    /**
     * Filled once by the static block, which calls get() on four ModParticles entries when the
     * class is initialised, so those entries must be resolvable by then.
     */
    private static final ParticleType<SimpleParticleData>[] slashTypes;

    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {

        double radius = 0;

        // Rings of radius 1 to 5, each higher than the last
        while (radius < 5) {
            // Incremented before use, so the rings use radius 1 through 5 and never 0.
            radius++;

            // Steps by π/16 around a full turn, so t = 0 and t ≈ 2π give nearly the same point.
            for (double t = 0; t <= Math.PI * 2; t += Math.PI / 16) {
                double calcX = radius * Math.cos(t);
                double calcZ = radius * Math.sin(t);

                int typeIndex = level.f_46441_.m_188503_(slashTypes.length);
                ParticleType<SimpleParticleData> type = slashTypes[typeIndex];
                
                // The ring radius is stretched by 1.8 (ring 1 at 1.8, ring 5 at 9.0) and raised
                // 0.25 per ring (ring 1 at y + 1.45, ring 5 at y + 2.45) before jitter is added.
                level.m_6493_(new SimpleParticleData(type)
                                .setColor(0.4F, 0.7F, 1.0F, 1.0F)
                                .setSize(2.5F),
                        true,
                        x + calcX * 1.8 + (WyHelper.randomDouble() - 0.5) * 1.2,
                        y + 1.2 + (WyHelper.randomDouble() - 0.5) * 0.8 + radius * 0.25,
                        z + calcZ * 1.8 + (WyHelper.randomDouble() - 0.5) * 1.2,
                        0, 0, 0);
            }
        }
    }

    static {
        slashTypes = new ParticleType[]{ModParticles.slashRand1.get(), ModParticles.slashRand2.get(), ModParticles.slashRand3.get(), ModParticles.slashRand4.get()};
    }
}
