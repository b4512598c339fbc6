// Stand-in for the host class xyz.pixelatedw.mineminenomi.particles.effects.SpecialFlyingParticleEffect: particles of one given type rising in a spiral around the point.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class SpecialFlyingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private final RegistryObject<ParticleType<SimpleParticleData>> type;

    public SpecialFlyingParticleEffect(RegistryObject<ParticleType<SimpleParticleData>> type) {
        this.type = type;
    }

    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {
        for (int i = 0; i < 12; i++) {
            double angle = i * Math.PI / 6;
            double dx = Math.cos(angle) * 0.6, dz = Math.sin(angle) * 0.6;
            SimpleParticleData data = new SimpleParticleData(type.get()).setLife(20).setSize(1.5F).setMotion(0, 0.05 + i * 0.01, 0);
            level.m_7106_(data, x + dx, y + i * 0.15, z + dz, 0, 0.05 + i * 0.01, 0);
        }
    }
}
