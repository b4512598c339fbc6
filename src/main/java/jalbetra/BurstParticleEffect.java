/*
 * Spawns one abyssCircle particle at the given coordinates: spawn forwards to spawnBurst, which
 * sets life 5 and size 20 and turns off scale decay before handing the particle to the level.
 */
package jalbetra;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class BurstParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    public void spawnBurst(Entity sourceEntity, Level world, double x, double y, double z, NoDetails details) {
        SimpleParticleData circleExplosion = new SimpleParticleData(ModParticles.abyssCircle.get());
        circleExplosion.setLife(5);
        circleExplosion.setSize(20);
        // Without scale decay the ring keeps its full size of 20 for its whole life.
        circleExplosion.setHasScaleDecay(false);
        world.m_6493_(circleExplosion, true, x, y, z, 0.0, 0.0, 0.0);

    }

    public void spawn(Entity sourceEntity, Level world, double x, double y, double z, NoDetails details) {
        spawnBurst(sourceEntity, world, x, y, z, details);
    }
}
