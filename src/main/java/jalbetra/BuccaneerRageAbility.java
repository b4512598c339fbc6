/*
 * Racial ability unlocked for Buccaneers. Each use applies one mob effect at amplifier 1 (level
 * II) for DURATION and starts the cooldown immediately.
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
 * Buccaneer Rage: Strength II for 10 seconds; 20 second cooldown.
 */
public class BuccaneerRageAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/buccaneer/buccaneer_rage.png");
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "buccaneer_rage",
            ImmutablePair.of("Let the giant's blood boil, gaining Strength II for 10 seconds.", null));

    /**
     * 200 ticks is 10 seconds at 20 ticks per second, and COOLDOWN 400 is 20 seconds.
     */
    private static final int DURATION = 200;
    private static final float COOLDOWN = 400.0F;

    public static final AbilityCore<BuccaneerRageAbility> CORE = new AbilityCore.Builder<>(
            "buccaneer_rage", "Buccaneer Rage", AbilityCategory.RACIAL, BuccaneerRageAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(BuccaneerPassiveAbility::isBuccaneer)
            .setIcon(TEXTURE)
            .build();

    public BuccaneerRageAbility(AbilityCore<BuccaneerRageAbility> core) {
        super(core);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // false and true are the ambient and visible flags of MobEffectInstance.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, DURATION, 1, false, true));
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
