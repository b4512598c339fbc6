// Stand-in for the host class net.minecraft.world.level.Level: side flag, seeded random, entity list, and records of sounds, particles and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public record SoundRecord(SoundEvent sound, double x, double y, double z) {}

    public record ParticleRecord(ParticleOptions options, double x, double y, double z, int count) {}

    public final boolean f_46443_;
    /**
     * Fixed seed 0 gives every level the same sequence; Minecraft's level random is not seeded
     * with a fixed value.
     */
    public final RandomSource f_46441_ = RandomSource.create(0L);
    private final List<Entity> entities = new ArrayList<>();
    public final List<SoundRecord> sounds = new ArrayList<>();
    public final List<ParticleRecord> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    // --- entities ---
    public boolean m_7967_(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id) return e;
        return null;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (!e.isRemoved() && type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
                found.add(type.cast(e));
        return found;
    }

    /** Ticks every entity that is not removed, then drops the removed ones. */
    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }

    // --- recorded effects ---
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Volume, pitch, category and the excluded player are ignored; Minecraft uses them when
        // playing the sound.
        sounds.add(new SoundRecord(sound, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5));
    }

    public void m_6493_(ParticleOptions options, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        // Records every call; in Minecraft, addParticle on a server level draws nothing, as only
        // the client level shows particles.
        particles.add(new ParticleRecord(options, x, y, z, 1));
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new ParticleRecord(options, x, y, z, 1));
    }
}
