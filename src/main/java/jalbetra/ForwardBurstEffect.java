/*
 * Emits one large white particle set 1.2 units against the entity's m_20252_ vector from the given
 * point. It moves 0.08 units back along that vector, eases with ELASTIC_OUT and faces the entity's
 * pitch and yaw. Its type is chosen at random between two slash particles, and the details
 * argument is unused.
 */
package jalbetra;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ForwardBurstEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {
        // Position offset opposite to the entity's view direction
        Vec3 offsetPos = entity.m_20252_(1.0F).m_82490_(-1.2D);

        // Pick one of two particle types at random
        SimpleParticleData particleData = new SimpleParticleData(ModParticles.supaLeft.get());
        // roll runs from 1 to 100, so values 1 to 49 pick supaRight (49%) and values 50 to 100
        // keep supaLeft (51%).
        int roll = (int) ((Math.random() * 100) + 1);
        if (roll < 50) {
            particleData = new SimpleParticleData(ModParticles.supaRight.get());
        }
        
        // Built from the same vector as the spawn offset but scaled positively, so the motion
        // points back toward the given point.
        Vec3 direction = entity.m_20252_(1.0f).m_82541_().m_82490_(0.08D);
        
        particleData.setFunction(EasingFunction.ELASTIC_OUT);
        particleData.setEaseDirection(EasingDirection.POSITIVE);
        particleData.setLookVec(entity.m_146909_(), entity.m_146908_());
        particleData.setColor(1.00f, 1.00f, 1.00f, 0.75f);
        // A life of 1 paired with size 40 gives one large, short particle.
        particleData.setLife(1);
        particleData.setSize(40);
        particleData.setMotion(direction.f_82479_, direction.f_82480_, direction.f_82481_);
        
        level.m_6493_(particleData, true, offsetPos.f_82479_ + x, offsetPos.f_82480_ + y, offsetPos.f_82481_ + z, 0, 0, 0);
    }
}
