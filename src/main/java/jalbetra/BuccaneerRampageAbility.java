/*
 * Toggle ability built on a ContinuousComponent. A use while idle starts continuity for up to
 * DURATION, and a use while running stops it. onStart sets the "RampageAura" flag in persistent
 * data and adds the attack modifier. onEnd is the single place that clears the flag, removes the
 * modifier and starts the cooldown. So the flag, the modifier and the cooldown stay tied to the
 * component's start and end events, not to the use itself.
 */
package jalbetra;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Toggle: up to 15 seconds of +6 attack damage, shown by the rampage aura layers through the
 * "RampageAura" flag in the user's persistent data. The 30 second cooldown starts when it ends.
 */
public class BuccaneerRampageAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/buccaneer/buccaneer_rampage.png");
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "buccaneer_rampage",
            ImmutablePair.of("Go on a rampage for up to 15 seconds, wreathed in an aura and dealing 6 extra damage."
                    + " Activate again to calm down.", null));

    /**
     * Read by RampageAuraLayer and FlatAuraLayer.
     */
    private static final String AURA_KEY = "RampageAura";
    /**
     * Passed to startContinuity as a float. 300 is the 15 seconds in the class comment at 20 ticks
     * per second, and COOLDOWN 600 is 30 seconds.
     */
    private static final float DURATION = 300.0F;
    private static final float COOLDOWN = 600.0F;
    /**
     * The fixed UUID lets onEnd remove exactly this modifier. Its UUID ends in 106, unlike the
     * passive's bonuses.
     */
    private static final AttributeModifier ATTACK_BONUS = new AttributeModifier(
            UUID.fromString("5b1c6a2e-3d4f-4e8a-9b0c-1d2e3f405106"), "Buccaneer Rampage Attack Bonus", 6.0D, AttributeModifier.Operation.ADDITION);

    public static final AbilityCore<BuccaneerRampageAbility> CORE = new AbilityCore.Builder<>(
            "buccaneer_rampage", "Buccaneer Rampage", AbilityCategory.RACIAL, BuccaneerRampageAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(BuccaneerPassiveAbility::isBuccaneer)
            .setIcon(TEXTURE)
            .build();

    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addEndEvent(this::onEnd);

    public BuccaneerRampageAbility(AbilityCore<BuccaneerRampageAbility> core) {
        super(core);
        addComponents(continuous);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // The branch depends only on isContinuous. The use event itself makes no cooldown check.
        if (continuous.isContinuous()) continuous.stopContinuity(entity);
        else continuous.startContinuity(entity, DURATION);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        // The aura layers read this boolean to decide whether to draw, so it must be cleared again
        // in onEnd.
        entity.getPersistentData().m_128379_(AURA_KEY, true);
        AttributeInstance attack = entity.m_21051_(Attributes.f_22281_);
        // Skipped when the attribute is absent. The m_22109_ test stops the same modifier, by
        // UUID, from being added twice.
        if (attack != null && !attack.m_22109_(ATTACK_BONUS)) attack.m_22118_(ATTACK_BONUS);
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        entity.getPersistentData().m_128379_(AURA_KEY, false);
        AttributeInstance attack = entity.m_21051_(Attributes.f_22281_);
        // The modifier is removed before the cooldown starts. A missing attribute leaves only the
        // flag and the cooldown to handle.
        if (attack != null) attack.m_22130_(ATTACK_BONUS);
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
