// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent: heals a target by an amount.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class HealComponent extends AbilityComponent {
    public HealComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float amount) {
        return (entity, ability) -> Component.m_237110_("ability.tooltip.heal", amount);
    }

    /** Returns whether the target's health went up. */
    public boolean healTarget(LivingEntity user, LivingEntity target, float amount) {
        float before = target.getHealth();
        target.m_5634_(amount);
        return target.getHealth() > before;
    }
}
