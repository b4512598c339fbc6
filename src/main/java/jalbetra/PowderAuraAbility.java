/*
 * Defines a passive that adds three fixed attribute modifiers while its check holds: a flat
 * punch-damage bonus, a multiplicative speed bonus and a flat knockback-resistance bonus. The
 * check handed to PassiveStatBonusAbility needs the Gunpowder Fist style and a gunpowder pool
 * above zero, but unlocking needs only the style. An entity with the style and an empty pool can
 * therefore own the passive while getting none of its bonuses.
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
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class PowderAuraAbility extends PassiveStatBonusAbility {
    public static final AbilityCore<PowderAuraAbility> POWDER_AURA;
    
    public PowderAuraAbility(AbilityCore<PowderAuraAbility> core) {
        super(core);
        // The modifier fields are static finals declared further down. They are set during class
        // initialization, before any instance can be built through the core.
        this.pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), DAMAGE_BONUS);
        this.pushStaticAttribute(Attributes.f_22279_, SPEED_BONUS);
        this.pushStaticAttribute(Attributes.f_22278_, KNOCKBACK_RESISTANCE_BONUS);
    }

    /**
     * Returns the shared predicate instead of a new lambda, so every instance tests the same
     * hasPowderStock condition.
     */
    @Override
    public Predicate<LivingEntity> getCheck() {
        return ACTIVE_CHECK;
    }

    /** Active while the Gunpowder Fist style is in use and the gunpowder pool is not empty. */
    private static boolean hasPowderStock(LivingEntity entity) {
        // Returns false as soon as stats are missing, the style differs or the gunpowder
        // capability is absent. A pool of exactly 0 also returns false.
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null) return false;
        if (!stats.getFightingStyle().map(fs -> fs.equals(FightingStyles.GUNPOWDER_FIST.get())).orElse(false)) return false;
        net.selbevia.zaytwenty.data.gunpowder.GunpowderData data = net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability.getGunpowder(entity).orElse(null);
        return data != null && data.getPool() > 0;
    }
    
    /** Check if entity is using Gunpowder Fist fighting style */
    private static boolean hasGunpowderFightingStyle(LivingEntity entity) {
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null) return false;
        return stats.getFightingStyle().map(fs -> fs.equals(FightingStyles.GUNPOWDER_FIST.get())).orElse(false);
    }
    
    /**
     * Each modifier has its own fixed UUID, differing only in the final digits, which gives it a
     * stable identity every time it is applied.
     */
    private static final AttributeModifier DAMAGE_BONUS = new AttributeModifier(
            UUID.fromString("a1b2c3d4-e5f6-7890-ab12-cd34ef560001"),
            "Powder Aura Damage Bonus",
            2.0,
            AttributeModifier.Operation.ADDITION
    );

    /**
     * MULTIPLY_TOTAL scales the final value by 1 + 0.05; for example, 0.1 becomes 0.105.
     */
    private static final AttributeModifier SPEED_BONUS = new AttributeModifier(
            UUID.fromString("a1b2c3d4-e5f6-7890-ab12-cd34ef560002"),
            "Powder Aura Speed Bonus",
            0.05,
            AttributeModifier.Operation.MULTIPLY_TOTAL
    );
    
    /**
     * Added flatly, so a base of 0.0 becomes 0.2.
     */
    private static final AttributeModifier KNOCKBACK_RESISTANCE_BONUS = new AttributeModifier(
            UUID.fromString("a1b2c3d4-e5f6-7890-ab12-cd34ef560003"),
            "Powder Aura Knockback Resistance",
            0.2,
            AttributeModifier.Operation.ADDITION
    );

    private static final Predicate<LivingEntity> ACTIVE_CHECK = PowderAuraAbility::hasPowderStock;

    static {
        // Built last in static order, after the modifiers and ACTIVE_CHECK it depends on. Its id
        // "powder_aura" matches the one passed to registerAbility in ZazaAbilities.
        POWDER_AURA = new AbilityCore.Builder<>("powder_aura", "Powder Aura", AbilityCategory.STYLE, AbilityType.PASSIVE, PowderAuraAbility::new)
                .setIcon(ModResources.PERK_ICON)
                .addDescriptionLine(ChangeStatsComponent.getTooltip())
                .setUnlockCheck(PowderAuraAbility::hasGunpowderFightingStyle)
                .build("jalbetra");
    }
}
