/*
 * Spawns two mirrored columns of devilFlame particles beside the source entity, turned with its
 * facing. spawn forwards to spawnSwirl, which places everything from the entity itself rather than
 * from the x, y, z arguments. It emits only when f_19797_ is a multiple of 3.
 */
package jalbetra;

import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SwirlParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private static final Random RANDOM = new Random();

    /**
     * Five local offsets per side, mirrored on the first axis, give 10 particles per emission.
     */
    private static final double[][] OFFSETS = {
        { 0.6, 1.1, -0.2 },
        { 0.9, 0.8, 0.0 },
        { 1.2, 0.4, 0.2 },
        { 1.1, -0.1, 0.3 },
        { 0.8, -0.4, 0.4 }
    };

    public void spawnSwirl(Entity sourceEntity, Level world, double x, double y, double z, NoDetails details) {
        if (sourceEntity.f_19797_ % 3 != 0) return;

        double px = sourceEntity.m_20185_();
        double py = sourceEntity.m_20188_() - 0.3;
        double pz = sourceEntity.m_20189_();

        float yawRad = (float) Math.toRadians(sourceEntity.m_146908_());
        double sin = Math.sin(yawRad);
        double cos = Math.cos(yawRad);

        for (int side : new int[]{-1, 1}) {
            for (double[] o : OFFSETS) {
                // Each offset gets jitter in the range -0.125 to 0.125 on every axis.
                double lx = o[0] * side + (RANDOM.nextDouble() - 0.5) * 0.25;
                double ly = o[1] + (RANDOM.nextDouble() - 0.5) * 0.25;
                double lz = o[2] + (RANDOM.nextDouble() - 0.5) * 0.25;

                // Rotates the horizontal offset by the angle from m_146908_: at 0 degrees it is
                // unchanged, and at 90 degrees (lx, lz) becomes (-lz, lx).
                double wx = lx * cos - lz * sin;
                double wz = lx * sin + lz * cos;

                // Size falls in 0.6 to 1.1, life in 10 to 15, and red in 0.85 to 0.95.
                float size = 0.6f + RANDOM.nextFloat() * 0.5f;
                int life = 10 + RANDOM.nextInt(6);

                world.m_7106_(
                    new SimpleParticleData(ModParticles.devilFlame.get())
                        .setLife(life)
                        .setSize(size)
                        .setColor(0.85f + RANDOM.nextFloat() * 0.1f, 0.05f, 0.08f)
                        .setHasMotionDecay(false)
                        .setHasScaleDecay(false),
                    px + wx, py + ly, pz + wz,
                    0, 0.01, 0
                );
            }
        }
    }

    public void spawn(Entity sourceEntity, Level world, double x, double y, double z, NoDetails details) {
        spawnSwirl(sourceEntity, world, x, y, z, details);
    }
}
