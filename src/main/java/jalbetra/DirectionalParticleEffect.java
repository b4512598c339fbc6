/*
 * Spawns one doctorSlash particle at the given point, oriented from the source entity: spawn
 * forwards to spawnDirectional, which sets size 6, life 10, zero motion and a look vector taken
 * from the entity.
 */
package jalbetra;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class DirectionalParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    public void spawnDirectional(Entity sourceEntity, Level world, double x, double y, double z, NoDetails details) {
        SimpleParticleData particle = new SimpleParticleData(ModParticles.doctorSlash.get());
        particle.setSize(6);
        particle.setLife(10);
        // The rotation is read once at spawn time, so the slash keeps that orientation afterwards;
        // sourceEntity cannot be null here.
        particle.setLookVec(sourceEntity.m_146909_(), sourceEntity.m_146908_()); 
        particle.setMotion(0, 0, 0);
        world.m_6493_(particle, true, x, y, z, 0.0, 0.0, 0.0);
    }

    public void spawn(Entity sourceEntity, Level world, double x, double y, double z, NoDetails details) {
        spawnDirectional(sourceEntity, world, x, y, z, details);
    }
}
