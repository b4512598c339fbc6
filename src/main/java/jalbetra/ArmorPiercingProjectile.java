package jalbetra;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ArmorPiercingProjectile extends NuProjectileEntity {

    /**
     * Base size before haki scaling; each tick recomputes the size from this constant, so growth
     * never compounds across ticks.
     */
    private static final double COLLISION_SIZE = 4.0;

    public ArmorPiercingProjectile(EntityType<? extends ArmorPiercingProjectile> type, Level level) {
        super(type, level);
    }

    public ArmorPiercingProjectile(Level level, LivingEntity owner, IAbility ability) {
        super(BuccaneerPunchRegistry.BUCCANEER_PUNCH.get(), level, owner, ability);
        this.setEntityCollisionSize(COLLISION_SIZE);
        this.setMaxLife(70);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.setArmorPiercing(0.5f);


        this.addTickEvent(100, this::tickHakiAura);
        this.addEntityHitEvent(100, this::applyHitEffects);
    }
    private void tickHakiAura() {
        if (this.m_9236_().m_5776_()) return;

        if (!(this.m_9236_() instanceof ServerLevel level)) return;

        LivingEntity owner = this.getOwner();
        float scale = 1.0f;


        // From 60 haki experience on, the size grows up to 1.5x at 100
        if (owner != null) {
            IHakiData hakiData = HakiCapability.get(owner).orElse(null);
            if (hakiData != null) {
                float exp = hakiData.getTotalHakiExp();
                if (exp >= 60) {
                    // Example: exp 80 gives (80-60)/40 = 0.5 and scale 1.25; exp 100 or more
                    // clamps the fraction to 1 and gives scale 1.5; below 60 the scale stays 1.0.
                    scale = 1.0f + 0.5f * Math.max(0f, Math.min((exp - 60f) / 40f, 1f));
                }
            }
        }

        // At scale 1.25 the collision size becomes 5.0, and at 1.5 it becomes 6.0.
        this.setEntityCollisionSize(COLLISION_SIZE * scale);

        // Twenty random points around the projectile, spread in proportion to the scale, each get
        // two particles with opposite speed values, -0.1 and 0.1.
        for (int i = 0; i < 20; i++) {
            double rx = WyHelper.randomDouble() / 1.25 * scale;
            double ry = WyHelper.randomDouble() / 1.25 * scale;
            double rz = WyHelper.randomDouble() / 1.25 * scale;

            level.m_8767_(ParticleTypes.f_123759_,
                    this.m_20185_() + rx, this.m_20186_() + ry, this.m_20189_() + rz,
                    1, 0, 0, 0, -0.1);

            level.m_8767_(ParticleTypes.f_123812_,
                    this.m_20185_() + rx, this.m_20186_() + ry, this.m_20189_() + rz,
                    1, 0, 0, 0, 0.1);
        }

        // Haki data is read a second time here; the extra set of eight tighter particles appears
        // only at 60 or more experience, the same threshold where the size starts to grow.
        if (owner != null) {
            IHakiData hakiData = HakiCapability.get(owner).orElse(null);
            if (hakiData != null && hakiData.getTotalHakiExp() >= 60) {
                for (int i = 0; i < 8; i++) {
                    double rx = WyHelper.randomDouble() / 1.5 * scale;
                    double ry = WyHelper.randomDouble() / 1.5 * scale;
                    double rz = WyHelper.randomDouble() / 1.5 * scale;
                    level.m_8767_(ParticleTypes.f_175830_,
                            this.m_20185_() + rx, this.m_20186_() + ry, this.m_20189_() + rz,
                            1, 0, 0, 0, 0.08);
                }
            }
        }
    }

    /**
     * Only living targets are affected: 10 ticks of movement block, 100 ticks of dizziness and 100
     * ticks of a vanilla effect at amplifier 2, all created with both boolean flags false.
     */
    private void applyHitEffects(EntityHitResult result) {
        if (result.m_82443_() instanceof LivingEntity target) {
            target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
            target.m_7292_(new MobEffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, false));
        }
    }
}
