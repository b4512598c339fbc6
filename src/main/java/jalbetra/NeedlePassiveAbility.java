/*
 * Passive style ability that grants a fixed +5 additive modifier on attribute f_22281_, pushed
 * once in the constructor. The unlock check only needs the Precision Needle fighting style.
 * getCheck returns a stricter predicate that also requires the Metal Rod from m_21205_.
 */
package jalbetra;

import java.util.UUID;
import java.util.function.Predicate;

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
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class NeedlePassiveAbility extends PassiveStatBonusAbility {
    public static final AbilityCore<NeedlePassiveAbility> NEEDLE_PASSIVE = new AbilityCore.Builder<>("needle_passive", "Needle Passive",
            AbilityCategory.STYLE, AbilityType.PASSIVE, NeedlePassiveAbility::new)
        .setIcon(ModResources.PERK_ICON)
        .addDescriptionLine(ChangeStatsComponent.getTooltip())
        .setUnlockCheck(NeedlePassiveAbility::hasNeedleStyle)
        .build("jalbetra");

        /**
         * A constant UUID gives every instance the same modifier identity.
         */
        private static final AttributeModifier ATTACK_BONUS = new AttributeModifier(
            UUID.fromString("c9d1e2f3-a4b5-6789-cd01-ef2341560010"), "Needle Passive Attack Bonus", 5.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Built once and shared, so getCheck always returns the same predicate instance.
     */
    private static final Predicate<LivingEntity> CHECK = NeedlePassiveAbility::hasNeedleStyleAndRod;

    public NeedlePassiveAbility(AbilityCore<NeedlePassiveAbility> core) {
        super(core);
        this.pushStaticAttribute(Attributes.f_22281_, ATTACK_BONUS);

    }

    public Predicate<LivingEntity> getCheck() {
        return CHECK;
    }

    /**
     * Missing stats or another style return false before the held item is checked.
     */
    private static boolean hasNeedleStyleAndRod(LivingEntity entity) {
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null)
            return false;

        boolean hasStyle = stats.getFightingStyle()
                .map(style -> style.equals(FightingStyles.PRECISION_NEEDLE.get()))
                .orElse(false);

        if (!hasStyle)
            return false;

        return entity.m_21205_().m_150930_(MetalRodItems.METAL_ROD.get());
    }

    /**
     * Unlocking asks only for the style, while the Metal Rod requirement lives in CHECK, so an
     * unlocked player without the rod still fails CHECK.
     */
    private static boolean hasNeedleStyle(LivingEntity entity) {
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null)
            return false;

        return stats.getFightingStyle()
                .map(style -> style.equals(FightingStyles.PRECISION_NEEDLE.get()))
                .orElse(false);

    }
}
