/*
 * Racial ability unlocked for Buccaneers that fires one ArmorPiercingProjectile carrying DAMAGE.
 * The projectile is aimed from the user's own rotation values at VELOCITY. It is created and added
 * to the world only when m_5776_ is false. The hand swing and the cooldown run on every use
 * regardless.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;

/**
 * Bare-handed punch that launches one armor-piercing shockwave for 30 damage; 10 second cooldown.
 */
public class BuccaneerPunchAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/buccaneer/buccaneer_punch.png");
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "buccaneer_punch",
            ImmutablePair.of("Throw a colossal bare-handed punch whose shockwave pierces armor, dealing 30 damage.", null));

    /**
     * VELOCITY is the speed argument of the launch call below. COOLDOWN 200 matches the 10 seconds
     * in the class comment at 20 ticks per second.
     */
    private static final float DAMAGE = 30.0F;
    private static final float VELOCITY = 2.5F;
    private static final float COOLDOWN = 200.0F;

    public static final AbilityCore<BuccaneerPunchAbility> CORE = new AbilityCore.Builder<>(
            "buccaneer_punch", "Buccaneer Punch", AbilityCategory.RACIAL, BuccaneerPunchAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(BuccaneerPassiveAbility::isBuccaneer)
            .setIcon(TEXTURE)
            .build();

    public BuccaneerPunchAbility(AbilityCore<BuccaneerPunchAbility> core) {
        super(core);
        addCanUseCheck(AbilityUseConditions::requiresEmptyHand);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // Only this branch builds and adds the projectile. The swing and cooldown below it run
        // either way.
        if (!entity.m_9236_().m_5776_()) {
            ArmorPiercingProjectile punch = new ArmorPiercingProjectile(entity.m_9236_(), entity, this);
            punch.setDamage(DAMAGE);
            // The user and its two rotation values set the direction, and VELOCITY 2.5 sits
            // between two zero arguments.
            punch.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0.0F, VELOCITY, 0.0F);
            entity.m_9236_().m_7967_(punch);
        }
        entity.m_21011_(InteractionHand.MAIN_HAND, true);
        // The cooldown starts right away, not when the projectile lands.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
