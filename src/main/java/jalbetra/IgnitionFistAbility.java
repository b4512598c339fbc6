/*
 * Performs an instant empty-hand strike. onUse first pays the gunpowder cost, then damages each
 * living entity in a short line ahead. Each one it damaged is set on fire and shown flame
 * particles. The range and damage components are registered in the constructor. The cooldown
 * starts after the loop whether or not anything was hit, so a miss still spends the pool.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;


import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

/**
 * Ignition Fist: an empty-hand punch that spends gunpowder and sets everything in a short line
 * on fire.
 */
public class IgnitionFistAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/ignition_fist.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "ignition_fist",
            ImmutablePair.of("Ignite the gunpowder on your fist as it lands, setting your targets ablaze.", null));

    private static final int   COST         = 25;
    private static final float RANGE        = 3.0F;
    private static final float DAMAGE       = 16.0F;
    private static final int   FIRE_SECONDS = 5;
    private static final float COOLDOWN     = 80.0F;

    public static final AbilityCore<IgnitionFistAbility> IGNITION_FIST = new AbilityCore.Builder<>(
            "ignition_fist", "Ignition Fist", AbilityCategory.STYLE, IgnitionFistAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderCoatAbility::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    private final RangeComponent      range      = new RangeComponent(this);

    public IgnitionFistAbility(AbilityCore<IgnitionFistAbility> core) {
        super(core);
        addComponents(dealDamage, range);
        addCanUseCheck(AbilityUseConditions::requiresEmptyHand);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // If spendPool returns false the strike stops before any target search, and no cooldown
        // starts.
        if (!BlastKnuckleAbility.spendPool(entity, "Ignition Fist", COST)) return;
        // Reach is RANGE (3.0) along the user's line with width 1.0. Every entity returned is
        // tried, not just the first.
        for (LivingEntity target : range.getTargetsInLine(entity, RANGE, 1.0F)) {
            // A false result from hurtTarget skips the fire and the particles, so only entities
            // that took the damage burn.
            if (!dealDamage.hurtTarget(entity, target, DAMAGE)) continue;
            // Sets FIRE_SECONDS, 5 seconds, of burning on the target.
            target.m_20254_(FIRE_SECONDS);
            // Particles are sent through the server level, so on the client side this branch is
            // skipped. Ten particles scatter 0.3 each way around the target at speed 0.02.
            if (entity.m_9236_() instanceof ServerLevel level)
                level.m_8767_(new SimpleParticleData(ModParticleTypes.MERA.get()),
                        target.m_20185_(), target.m_20188_(), target.m_20189_(), 10, 0.3, 0.3, 0.3, 0.02);
        }
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
