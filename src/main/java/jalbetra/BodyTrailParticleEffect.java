package jalbetra;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class BodyTrailParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    public void emitTrail(Entity user, Level level, double x, double y, double z, NoDetails details) {
        if (user instanceof LivingEntity livingEntity) {

            // The sum reduces to f_20883_ + 30, because f_20884_ is added and then subtracted.
            float rotationYaw = livingEntity.f_20884_
                    + (livingEntity.f_20883_ - livingEntity.f_20884_)
                    + 30;

            // The angle is turned into radians with a negative sign, and the two Mth functions
            // turn it into an X and Z offset 0.2 blocks out; random jitter and a 0.6 to 1.0 height
            // are then added.
            double particleX = Mth.m_14031_(rotationYaw * 3.1415927F / -180F) * 0.2;
            double particleZ = Mth.m_14089_(rotationYaw * 3.1415927F / -180F) * 0.2;
            particleX += WyHelper.randomDouble() / 5;
            double particleY = WyHelper.randomDouble() / 2.5 + 0.6;
            particleZ += WyHelper.randomDouble() / 5;

            // Life is 3 plus randomWithRange(0, 2), cast to int, and size is life / 2.5; for
            // example a life of 4 gives a size of 1.6.
            int life = (int) (3 + WyHelper.randomWithRange(0, 2));

            SimpleParticleData particle = new SimpleParticleData(ModParticles.blueMera.get());
            particle.setLife(life);
            particle.setSize(life / 2.5f);
            particle.setMotion(0, 0.002, 0);

            level.m_6493_(particle, true,
                    x + particleX,
                    y + particleY,
                    z + particleZ,
                    0, 0, 0);
        }
    }

    @Override
    public void spawn(Entity user, Level level, double x, double y, double z, NoDetails details) {
        emitTrail(user, level, x, y, z, details);
    }
}
