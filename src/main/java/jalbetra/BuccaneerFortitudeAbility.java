/*
 * Racial ability unlocked for Buccaneers. Each use applies two mob effects for DURATION and starts
 * the cooldown at once. It has no toggle or continuity, so only the cooldown limits repeated use.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Buccaneer Fortitude: Resistance II and Regeneration I for 10 seconds; 20 second cooldown.
 */
public class BuccaneerFortitudeAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/buccaneer/buccaneer_fortitude.png");
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "buccaneer_fortitude",
            ImmutablePair.of("Harden your giant body, gaining Resistance II and Regeneration I for 10 seconds.", null));

    /**
     * MobEffectInstance durations are counted in ticks, so 200 is 10 seconds at 20 ticks per
     * second. COOLDOWN 400 matches 20 seconds on the same scale.
     */
    private static final int DURATION = 200;
    private static final float COOLDOWN = 400.0F;

    public static final AbilityCore<BuccaneerFortitudeAbility> CORE = new AbilityCore.Builder<>(
            "buccaneer_fortitude", "Buccaneer Fortitude", AbilityCategory.RACIAL, BuccaneerFortitudeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(BuccaneerPassiveAbility::isBuccaneer)
            .setIcon(TEXTURE)
            .build();

    public BuccaneerFortitudeAbility(AbilityCore<BuccaneerFortitudeAbility> core) {
        super(core);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // Amplifier 1 is level II and amplifier 0 is level I. The false and true arguments are the
        // ambient and visible flags.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, DURATION, 1, false, true));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, DURATION, 0, false, true));
        // The cooldown starts while both effects are still running.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
