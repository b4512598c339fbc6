// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion: an explosion with ability flags; exploding hurts nearby living entities (if enabled) and spawns its smoke effect.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class AbilityExplosion extends Explosion {
    private final Level level;
    private boolean damageEntities = true;
    private boolean damageOwner;
    private boolean destroyBlocks = true;
    private boolean fireAfterExplosion;
    private ParticleEffect<?> smokeEffect;
    private ParticleEffect.Details smokeDetails;

    public AbilityExplosion(Level level, Entity source, double x, double y, double z, float size) {
        super(level, source, x, y, z, size);
        this.level = level;
    }

    public void setDamageEntities(boolean value) { this.damageEntities = value; }
    public void setDamageOwner(boolean value) { this.damageOwner = value; }
    public void setDestroyBlocks(boolean value) { this.destroyBlocks = value; }
    public void setFireAfterExplosion(boolean value) { this.fireAfterExplosion = value; }

    public void setSmokeParticles(ParticleEffect<?> effect, ParticleEffect.Details details) {
        this.smokeEffect = effect;
        this.smokeDetails = details;
    }

    public boolean isDamageEntities() { return damageEntities; }
    public boolean isDamageOwner() { return damageOwner; }
    public boolean isDestroyBlocks() { return destroyBlocks; }
    public boolean isFireAfterExplosion() { return fireAfterExplosion; }

    /** Records the explosion; living entities within twice the size take up to 2 * size damage, less with distance. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_46061_() {
        super.m_46061_();
        double r = getSize() * 2.0;
        if (damageEntities) {
            AABB area = new AABB(getX() - r, getY() - r, getZ() - r, getX() + r, getY() + r, getZ() + r);
            for (LivingEntity e : level.m_6443_(LivingEntity.class, area, e -> damageOwner || e != getSource())) {
                double dist = Math.sqrt(Math.pow(e.m_20185_() - getX(), 2) + Math.pow(e.m_20186_() - getY(), 2) + Math.pow(e.m_20189_() - getZ(), 2));
                if (dist <= r) e.hurt(new DamageSource("explosion", getSource()), (float) ((1.0 - dist / r) * 2.0 * getSize()));
            }
        }
        if (smokeEffect != null) ((ParticleEffect) smokeEffect).spawn(getSource(), level, getX(), getY(), getZ(), smokeDetails);
    }
}
