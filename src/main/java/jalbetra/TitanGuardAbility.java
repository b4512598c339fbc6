/*
 * Runs a timed guard through ContinuousComponent. onUse either starts the component for DURATION
 * or stops it. The start event applies a knockback-resistance modifier and two effects, and the
 * end event takes them all off and starts the cooldown. The end event runs both on a second use
 * and on timeout, so cleanup and cooldown live there and not in onUse. The modifier's fixed UUID
 * is what lets onEnd remove exactly the one onStart added.
 */
package jalbetra;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Toggle: the user stands rooted for up to 5 seconds with full knockback resistance and
 * Resistance IV. Using it again ends the guard early; the 12 second cooldown starts when it ends.
 */
public class TitanGuardAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/buccaneer/titan_guard.png");
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "titan_guard",
            ImmutablePair.of("Plant your feet like a titan for up to 5 seconds: immovable, with Resistance IV."
                    + " Activate again to lower your guard.", null));

    /**
     * BuccaneerTest sees the guard still running after 99 ticks and ended after 100.
     */
    private static final int DURATION = 100;
    private static final float COOLDOWN = 240.0F;
    /**
     * Adding 1.0 to a base of 0 gives knockback resistance 1, which BuccaneerTest reads during the
     * guard before it returns to 0.
     */
    private static final AttributeModifier KNOCKBACK_BONUS = new AttributeModifier(
            UUID.fromString("5b1c6a2e-3d4f-4e8a-9b0c-1d2e3f405104"), "Titan Guard Knockback Resistance", 1.0D, AttributeModifier.Operation.ADDITION);

    public static final AbilityCore<TitanGuardAbility> CORE = new AbilityCore.Builder<>(
            "titan_guard", "Titan Guard", AbilityCategory.RACIAL, TitanGuardAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(BuccaneerPassiveAbility::isBuccaneer)
            .setIcon(TEXTURE)
            .build();

    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addEndEvent(this::onEnd);

    public TitanGuardAbility(AbilityCore<TitanGuardAbility> core) {
        super(core);
        addComponents(continuous);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // The component's own running state serves as the toggle, so no separate flag has to be
        // kept in step with it.
        if (continuous.isContinuous()) continuous.stopContinuity(entity);
        else continuous.startContinuity(entity, DURATION);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        AttributeInstance knockback = entity.m_21051_(Attributes.f_22278_);
        // Entities without the attribute are skipped. The presence check keeps a repeated start
        // from adding the same UUID a second time.
        if (knockback != null && !knockback.m_22109_(KNOCKBACK_BONUS)) knockback.m_22118_(KNOCKBACK_BONUS);
        // The effects last as long as the longest guard and are removed early if it is stopped.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, DURATION, 3, false, true));
        // The Resistance above uses amplifier 3, which BuccaneerTest reads as "3x100". This
        // rooting effect is added with its particles hidden.
        entity.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), DURATION, 0, false, false));
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        AttributeInstance knockback = entity.m_21051_(Attributes.f_22278_);
        // Removing by the same modifier undoes onStart's bonus. It also runs when the start
        // skipped adding it.
        if (knockback != null) knockback.m_22130_(KNOCKBACK_BONUS);
        // Removing both effects here is what ends them early when the guard is stopped before
        // DURATION runs out.
        entity.m_21195_(MobEffects.f_19606_);
        entity.m_21195_(ModEffects.MOVEMENT_BLOCKED.get());
        // Because the cooldown starts at the end, its 240 counts from when the guard drops, not
        // from when it was raised.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
