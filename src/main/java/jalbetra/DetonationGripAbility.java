/*
 * Implements a two-phase grab. A use passes the pool check and starts a charge; the charge's start
 * event picks a target and pays; its end event damages and detonates. The chosen target lives in
 * the target field between those two events, and the end event reads a null field as a grab that
 * never happened. Charging, range lookup, damage and explosion all go through components
 * registered in the constructor. The use is refused unless the hand is empty.
 */
package jalbetra;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Detonation Grip: an empty-hand grab. The charge holds the nearest target in reach in place,
 * and its end detonates gunpowder on it. Without a target the charge stops at once, costing
 * nothing and starting no cooldown.
 */
public class DetonationGripAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/detonation_grip.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "detonation_grip",
            ImmutablePair.of("Seize the enemy in front of you, then detonate the gunpowder in your grip.", null));

    private static final int   COST        = 60;
    private static final float RANGE       = 2.5F;
    private static final int   CHARGE_TIME = 20;
    private static final float DAMAGE      = 22.0F;
    private static final float BLAST       = 2.5F;
    private static final float COOLDOWN    = 200.0F;

    public static final AbilityCore<DetonationGripAbility> DETONATION_GRIP = new AbilityCore.Builder<>(
            "detonation_grip", "Detonation Grip", AbilityCategory.STYLE, DetonationGripAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderCoatAbility::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    private final RangeComponent      range      = new RangeComponent(this);
    private final ExplosionComponent  explosions = new ExplosionComponent(this);
    private final ChargeComponent     charge     = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addEndEvent(this::onChargeEnd);

    /**
     * Set only in onChargeStart after the pool is paid, and cleared in onChargeEnd. A non-null
     * value therefore means a paid grab is in progress.
     */
    private LivingEntity target;

    public DetonationGripAbility(AbilityCore<DetonationGripAbility> core) {
        super(core);
        addComponents(dealDamage, range, explosions, charge);
        addCanUseCheck(AbilityUseConditions::requiresEmptyHand);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // A second use while charging is ignored, so it cannot restart the charge over a target
        // already held.
        if (charge.isCharging()) return;
        // The pool is only checked here; it is spent when the charge starts with a target.
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        if (data == null || data.getPool() < COST) {
            // Example: with 35 in the pool the user reads Need 60, Have 35. With no gunpowder
            // data, Have shows 0.
            WyHelper.sendMessage(entity, Component.m_237113_("§6[Detonation Grip] §cNeed: §f" + COST
                    + " §cHave: §f" + (data == null ? 0 : data.getPool()) + " §7gunpowder"));
            return;
        }
        // Only starts the charge. Nothing is spent here, so a failed target search in
        // onChargeStart costs nothing.
        charge.startCharging(entity, CHARGE_TIME);
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // Searches along the user's line at reach RANGE (2.5) and width 1.0. Only the first entry
        // of the list is grabbed.
        List<LivingEntity> targets = range.getTargetsInLine(entity, RANGE, 1.0F);
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        // consumePool is tested last, so the pool is paid only when a target exists. If the pool
        // dropped below 60 after the check in onUse, it refuses, the charge stops, and target
        // stays null.
        if (targets.isEmpty() || data == null || !data.consumePool(COST)) {
            charge.stopCharging(entity);
            return;
        }
        target = targets.get(0);
        // The movement block lasts CHARGE_TIME, 20 ticks, the same as the charge. Amplifier is 0,
        // and it is neither ambient nor shown with particles.
        target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TIME, 0, false, false));
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Covers a charge stopped in onChargeStart: no damage, no blast and no cooldown.
        if (target == null) return;
        dealDamage.hurtTarget(entity, target, DAMAGE);
        // Damage of 22 is dealt before the blast of radius 2.5 at the target's coordinates, and
        // the false flag matches Detonation Cross.
        BlastKnuckleAbility.detonate(explosions, entity, target.m_20185_(), target.m_20188_(), target.m_20189_(), BLAST, false);
        // Cleared before the cooldown starts, so a later end event cannot strike the same entity
        // again.
        target = null;
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
