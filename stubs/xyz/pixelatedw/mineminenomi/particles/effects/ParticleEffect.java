// Stand-in for the host class xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect: a particle pattern spawned at a point with its details.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class ParticleEffect<T extends ParticleEffect.Details> {

    public abstract void spawn(Entity entity, Level level, double x, double y, double z, T details);

    /** Host: the details used when an effect is spawned without any (WyHelper.spawnParticleEffect). */
    @SuppressWarnings("unchecked")
    public T getDefaultDetails() { return (T) new NoDetails(); }

    public static class Details {
    }

    public static class NoDetails extends Details {
    }
}
