package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * Detonation Cross: spends gunpowder to throw a cross-blade that explodes, leaving blocks alone,
 * on the entity it hits.
 */
public class GunpowderAbilitySeven extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/detonation_cross.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "detonation_cross",
            ImmutablePair.of("Throw a gunpowder-laced cross-blade that detonates on whatever it strikes.", null));

    private static final int   COST     = 50;
    private static final float VELOCITY = 2.5F;
    private static final float DAMAGE   = 10.0F;
    private static final float BLAST    = 2.0F;
    private static final float COOLDOWN = 140.0F;

    public static final AbilityCore<GunpowderAbilitySeven> DETONATION_CROSS = new AbilityCore.Builder<>(
            "detonation_cross", "Detonation Cross", AbilityCategory.STYLE, GunpowderAbilitySeven::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderAbilitySeven::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final ExplosionComponent explosions = new ExplosionComponent(this);

    public GunpowderAbilitySeven(AbilityCore<GunpowderAbilitySeven> core) {
        super(core);
        addComponents(explosions);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        if (data == null || !data.consumePool(COST)) {
            WyHelper.sendMessage(entity, Component.m_237113_("§6[Detonation Cross] §cNeed: §f" + COST
                    + " §cHave: §f" + (data == null ? 0 : data.getPool()) + " §7gunpowder"));
            return;
        }
        ProjectileFactory.fireSpear(entity, this, VELOCITY, DAMAGE)
                .addEntityHitEvent(100, hit -> explodeAt(entity, hit.m_82443_()));
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void explodeAt(LivingEntity entity, Entity target) {
        AbilityExplosion explosion = explosions.createExplosion(entity, target.m_20185_(), target.m_20188_(), target.m_20189_(), BLAST);
        explosion.setDamageEntities(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(false);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
        explosion.m_46061_();
    }

    private static boolean hasGunpowderStyle(LivingEntity entity) {
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null) return false;
        return stats.getFightingStyle()
                .map(style -> style.equals(FightingStyles.GUNPOWDER_FIST.get()))
                .orElse(false);
    }
}
