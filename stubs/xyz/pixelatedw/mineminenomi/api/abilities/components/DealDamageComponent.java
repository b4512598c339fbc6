// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent: hurts a target with an "ability" damage source from the user.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class DealDamageComponent extends AbilityComponent {
    public DealDamageComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float min, float max) {
        return (entity, ability) -> min == max
                ? Component.m_237110_("ability.tooltip.damage", min)
                : Component.m_237110_("ability.tooltip.damage_range", min, max);
    }

    public boolean hurtTarget(LivingEntity user, LivingEntity target, float damage) {
        return target.hurt(new DamageSource("ability", user), damage);
    }
}
