/*
 * Emits four blue particles near the given point, each drifting outward along its random spawn
 * offset and upward; only x, y and z are used, not the entity or details.
 */
package jalbetra;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class BurstEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {
        for (int i = 0; i < 4; i++) {
            double offsetX = WyHelper.randomDouble() / 3;
            double offsetY = WyHelper.randomDouble() / 3;
            double offsetZ = WyHelper.randomDouble() / 3;

            // An even roll selects blueMera and an odd roll selects blueMera2.
            SimpleParticleData data = level.f_46441_.m_188503_(10) % 2 == 0 ? new SimpleParticleData(ModParticles.blueMera.get()) : new SimpleParticleData(ModParticles.blueMera2.get());

            data.setLife(10);
            data.setSize(1);
            data.setColor(0.1f, 0.4f, 1.00f, 0.8f);

            // Motion follows the spawn offset, weaker horizontally (÷12) than vertically (÷5),
            // plus a constant 0.05 upward push.
            data.setMotion(offsetX/12, offsetY / 5 + 0.05, offsetZ/12);
            level.m_6493_(data, true, x + offsetX, y + 1.0 + offsetY, z + offsetZ, 0, 0, 0);
        }
    }
}
