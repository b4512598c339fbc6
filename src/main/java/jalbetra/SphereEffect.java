/*
 * Emits blue particles on two angle rings of a sphere of radius 0.5 around the given point. Each
 * position is jittered by WyHelper.randomDouble() / 2 on every axis, and each particle gets a
 * random lifetime and size. The entity and details are not used.
 */
package jalbetra;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SphereEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {
        double radius = 0.5;
        double phi = 0;
        // Angle is advanced before use, so the rings sit at PI/2 and PI
        while (phi < Math.PI) {
            phi += (Math.PI / 2);

            // Runs theta from 0 to 4π in quarter turns, so each ring's points are visited twice.
            for (double theta = 0; theta <= 4 * Math.PI; theta += (Math.PI / 2)) {
                // At phi = π/2 the points lie on a level circle of radius 0.5. At phi = π,
                // sin(phi) is near 0 and cos(phi) is −1, so every point gathers near (0, −0.5, 0)
                // before jitter.
                double cx = radius * Math.cos(theta) * Math.sin(phi) + WyHelper.randomDouble() / 2;
                double cy = radius * Math.cos(phi) + WyHelper.randomDouble() / 2;
                double cz = radius * Math.sin(theta) * Math.sin(phi) + WyHelper.randomDouble() / 2;
                // An even roll selects blueMera and an odd roll selects blueMera2.
                SimpleParticleData data = level.f_46441_.m_188503_(10) % 2 == 0 ? new SimpleParticleData(ModParticles.blueMera.get()) : new SimpleParticleData(ModParticles.blueMera2.get());
                data.setLife((int)WyHelper.randomWithRange(5, 10));
                data.setSize((float)WyHelper.randomWithRange(1, 3));
                data.setColor(0.1f, 0.4f, 1.00f, 0.8f);
                level.m_7106_(data, x + cx, y + cy, z + cz, 0, 0, 0);
            }
        }
    }
}
