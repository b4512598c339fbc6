// Stand-in for the host class xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect: a smoke puff whose spread and count grow with the explosion size in its details.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class CommonExplosionParticleEffect extends ParticleEffect<CommonExplosionParticleEffect.ExplosionDetails> {
    public static final ExplosionDetails EXPLOSION2 = new ExplosionDetails(2);
    public static final ExplosionDetails EXPLOSION4 = new ExplosionDetails(4);

    private final int defaultSize;

    public CommonExplosionParticleEffect(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    @Override
    public ExplosionDetails getDefaultDetails() { return new ExplosionDetails(defaultSize); }

    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, ExplosionDetails details) {
        int size = details.getSize();
        for (int i = 0; i < size * 8; i++) {
            double mx = WyHelper.randomDouble() * 0.1 * size, my = WyHelper.randomDouble() * 0.1 * size, mz = WyHelper.randomDouble() * 0.1 * size;
            SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU.get())
                    .setLife(10 + size * 2).setSize(size).setMotion(mx, my, mz);
            level.m_7106_(data, x + mx, y + my, z + mz, mx, my, mz);
        }
    }

    public static class ExplosionDetails extends ParticleEffect.Details {
        private final int size;

        public ExplosionDetails(int size) { this.size = size; }

        public int getSize() { return size; }
    }
}
