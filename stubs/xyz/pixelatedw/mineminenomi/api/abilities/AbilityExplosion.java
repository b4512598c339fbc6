// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion: an explosion with ability flags; exploding records it and spawns its smoke effect.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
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

    /** Records the explosion and spawns its smoke effect. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_46061_() {
        // The flags set above are not read anywhere in this stub: super.m_46061_ runs Minecraft's
        // own explosion step, which hurts every entity in range whatever damageEntities or
        // damageOwner say, unlike the mod's AbilityExplosion, which checks these flags before
        // damaging entities.
        super.m_46061_();
        if (smokeEffect != null) ((ParticleEffect) smokeEffect).spawn(getSource(), level, getX(), getY(), getZ(), smokeDetails);
    }
}
