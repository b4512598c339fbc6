package jalbetra;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class RingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    public void emitRing(Entity user, Level level, double x, double y, double z, NoDetails details) {
        double radius = 0;
        RandomSource rand = level.f_46441_;
        double size = 1.0;

        // Starting from 0, radius becomes 1.0 in the first pass, so the loop body runs once.
        while (radius < 1.0) {
            radius += 1.0;

            // Two full turns around the ring
            for (double angle = 0; angle <= 4 * Math.PI; angle += Math.PI / 16) {
                double dx = radius * Math.cos(angle);
                double dz = radius * Math.sin(angle);

                // The motion (sin, -cos)/10 is perpendicular to the position (cos, sin), so
                // particles drift along the ring instead of outward; at angle 0 the point sits at
                // +x and moves toward -z.
                double mx = Math.sin(angle) / 10;
                double my = 0.01 + rand.m_188500_() / 10;
                double mz = -Math.cos(angle) / 10;

                SimpleParticleData particle;
                // Whether the random call's result is even or odd chooses between the two blue
                // particle types.
                if (rand.m_188503_(10) % 2 == 0) {
                    particle = new SimpleParticleData(ModParticles.blueMera.get());
                } else {
                    particle = new SimpleParticleData(ModParticles.blueMera2.get());
                }

                particle.setLife((int) WyHelper.randomWithRange(5, 10));
                particle.setSize((float) WyHelper.randomWithRange(1, 3));
                particle.setColor(0.1f, 0.4f, 1.0f, 0.8f);
                particle.setMotion(mx, my, mz);

                level.m_6493_(particle, true,
                        x + dx * size + WyHelper.randomDouble() / 2,
                        y + 1.4,
                        z + dz * size + WyHelper.randomDouble() / 2,
                        0, 0, 0);

                // The same particle data is emitted again at half the radius, which forms the
                // inner circle.
                level.m_6493_(particle, true,
                        x + dx * (size / 2) + WyHelper.randomDouble() / 2,
                        y + 1.4,
                        z + dz * (size / 2) + WyHelper.randomDouble() / 2,
                        0, 0, 0);
            }
        }
    }

    @Override
    public void spawn(Entity user, Level level, double x, double y, double z, NoDetails details) {
        emitRing(user, level, x, y, z, details);
    }
}
