/*
 * Racial passive that holds two fixed attribute modifiers. It also provides isBuccaneer, which
 * this core and the other Buccaneer abilities use as their unlock check. The constructor pushes
 * both modifiers once, and getCheck overrides the superclass hook by returning the same race test.
 * The race is resolved from the entity's stats capability, compared against the registered
 * Buccaneer race.
 */
package jalbetra;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;

/**
 * Buccaneer racial passive: +4 attack damage and +0.25 knockback resistance while the race is
 * Buccaneer. Also holds the race check that unlocks every Buccaneer ability.
 */
public class BuccaneerPassiveAbility extends PassiveStatBonusAbility {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/buccaneer/buccaneer_passive.png");

    /**
     * Uses the builder overload that takes AbilityType.PASSIVE, and calls build("jalbetra") where
     * the other Buccaneer cores call build() with no argument.
     */
    public static final AbilityCore<BuccaneerPassiveAbility> CORE = new AbilityCore.Builder<>(
            "buccaneer_passive", "Buccaneer Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, BuccaneerPassiveAbility::new)
            .setIcon(TEXTURE)
            .addDescriptionLine(ChangeStatsComponent.getTooltip())
            .setUnlockCheck(BuccaneerPassiveAbility::isBuccaneer)
            .build("jalbetra");

    /**
     * Fixed UUIDs, so each instance pushes the same modifier identity.
     */
    private static final AttributeModifier ATTACK_BONUS = new AttributeModifier(
            UUID.fromString("5b1c6a2e-3d4f-4e8a-9b0c-1d2e3f405101"), "Buccaneer Passive Attack Bonus", 4.0D, AttributeModifier.Operation.ADDITION);
    /**
     * ADDITION adds a flat 0.25. Its UUID matches ATTACK_BONUS except for the last digit.
     */
    private static final AttributeModifier KNOCKBACK_BONUS = new AttributeModifier(
            UUID.fromString("5b1c6a2e-3d4f-4e8a-9b0c-1d2e3f405102"), "Buccaneer Passive Knockback Resistance", 0.25D, AttributeModifier.Operation.ADDITION);
    /**
     * Built once and shared, so every instance's getCheck returns this same predicate.
     */
    private static final Predicate<LivingEntity> CHECK = BuccaneerPassiveAbility::isBuccaneer;

    public BuccaneerPassiveAbility(AbilityCore<BuccaneerPassiveAbility> core) {
        super(core);
        // The first push uses the same attribute that BuccaneerRampageAbility modifies. Its UUID
        // ends in 101 where Rampage's ends in 106, so the two bonuses are separate modifiers and
        // can both be present.
        this.pushStaticAttribute(Attributes.f_22281_, ATTACK_BONUS);
        this.pushStaticAttribute(Attributes.f_22278_, KNOCKBACK_BONUS);
    }

    @Override
    public Predicate<LivingEntity> getCheck() {
        return CHECK;
    }

    /**
     * True when the entity's stats name the Buccaneer race; no stats or no race means false.
     */
    public static boolean isBuccaneer(LivingEntity entity) {
        // A missing stats capability returns false instead of failing.
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null) return false;
        // BUCCANEER.get() is called only when a race is present, inside map. An empty race gives
        // false through orElse.
        return stats.getRace().map(race -> race.equals(BuccaneerRaces.BUCCANEER.get())).orElse(false);
    }
}
