/*
 * Emits one preciseAttack particle near the given point with random offset, size, lifetime, motion
 * and orientation, all drawn from the level's random source. The entity and details are not used.
 */
package jalbetra;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class RandomSparkleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {
        double offsetX = (level.f_46441_.m_188500_() - 0.5D) * 0.5D; // Horizontal spread
        double offsetY = (level.f_46441_.m_188500_() - 0.5D) * 0.2D; // Vertical spread kept small
        double offsetZ = (level.f_46441_.m_188500_() - 0.5D) * 0.5D; // Horizontal spread

        SimpleParticleData particleData = new SimpleParticleData(ModParticles.preciseAttack.get());
        particleData.setFunction(EasingFunction.SINE_OUT);
        particleData.setEaseDirection(EasingDirection.POSITIVE);
        particleData.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The size grows with the draw from a base of 8; a draw of 0.5 gives 8 + 8 = 16.
        particleData.setSize(8.0F + (level.f_46441_.m_188501_() * 16.0F));
        // Lifetime is 10 plus the integer draw, so a draw of 3 gives 13.
        particleData.setLife(10 + level.f_46441_.m_188503_(6));
        // Horizontal motion is centred on zero (draw − 0.5), while vertical motion is draw × 0.12
        // with no centring.
        particleData.setMotion((level.f_46441_.m_188500_() - 0.5D) * 0.15D, level.f_46441_.m_188500_() * 0.12D, (level.f_46441_.m_188500_() - 0.5D) * 0.15D);
        // Pitch spreads around 0 over 180 degrees and yaw over 360; draws of 0.5 give 0 and 0.
        particleData.setLookVec(-90.0F + level.f_46441_.m_188501_() * 180.0F, -180.0F + level.f_46441_.m_188501_() * 360.0F);

        level.m_6493_(particleData, true,
                x + offsetX, y + offsetY, z + offsetZ,
                0.0D, 0.0D, 0.0D
        );
    }
}
