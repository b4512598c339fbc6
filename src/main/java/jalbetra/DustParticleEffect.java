package jalbetra;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class DustParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    /**
     * RGB (0.5, 0, 1) at scale 1, built once and shared by every call.
     */
    private static final DustParticleOptions PURPLE_DUST = new DustParticleOptions(new Vector3f(0.5F, 0.0F, 1.0F), 1.0F);

    public void emitDust(Entity user, Level level, double x, double y, double z, NoDetails details) {
        for (int i = 0; i < 12; i++) {
            level.m_6493_(PURPLE_DUST, true,
                    x + WyHelper.randomDouble() / 2,
                    y + WyHelper.randomDouble() / 2,
                    z + WyHelper.randomDouble() / 2,
                    0, 0, 0);
        }
    }

    @Override
    public void spawn(Entity user, Level level, double x, double y, double z, NoDetails details) {
        emitDust(user, level, x, y, z, details);
    }
}
