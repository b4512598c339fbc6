package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * Shockwave Slam: spends gunpowder to hurt and throw everything around the user, with an
 * explosion at the user that leaves blocks alone.
 */
public class GunpowderAbilityFive extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/shockwave_slam.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "shockwave_slam",
            ImmutablePair.of("Slam a gunpowder charge into the ground, hurling everyone around you away.", null));

    private static final int    COST      = 60;
    private static final double RADIUS    = 5.0;
    private static final float  DAMAGE    = 12.0F;
    private static final float  KNOCKBACK = 2.0F;
    private static final double LIFT      = 0.6;
    private static final float  BLAST     = 3.0F;
    private static final float  COOLDOWN  = 160.0F;

    public static final AbilityCore<GunpowderAbilityFive> SHOCKWAVE_SLAM = new AbilityCore.Builder<>(
            "shockwave_slam", "Shockwave Slam", AbilityCategory.STYLE, GunpowderAbilityFive::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderAbilityFive::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    private final ExplosionComponent  explosions = new ExplosionComponent(this);

    public GunpowderAbilityFive(AbilityCore<GunpowderAbilityFive> core) {
        super(core);
        addComponents(dealDamage, explosions);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        if (data == null || !data.consumePool(COST)) {
            WyHelper.sendMessage(entity, Component.m_237113_("§6[Shockwave Slam] §cNeed: §f" + COST
                    + " §cHave: §f" + (data == null ? 0 : data.getPool()) + " §7gunpowder"));
            return;
        }
        for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(RADIUS),
                e -> e != entity && e.m_20270_(entity) <= RADIUS)) {
            if (!dealDamage.hurtTarget(entity, target, DAMAGE)) continue;
            target.m_147240_(KNOCKBACK, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());
            target.m_20256_(target.m_20184_().m_82520_(0, LIFT, 0));
        }
        AbilityExplosion explosion = explosions.createExplosion(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), BLAST);
        explosion.setDamageEntities(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(false);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION4);
        explosion.m_46061_();
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean hasGunpowderStyle(LivingEntity entity) {
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null) return false;
        return stats.getFightingStyle()
                .map(style -> style.equals(FightingStyles.GUNPOWDER_FIST.get()))
                .orElse(false);
    }
}
