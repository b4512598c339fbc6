// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent: attribute modifiers an ability puts on and takes off its user.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class ChangeStatsComponent extends AbilityComponent {
    private final List<Map.Entry<Attribute, AttributeModifier>> modifiers = new ArrayList<>();

    public ChangeStatsComponent(IAbility ability) {
        super(ability);
    }

    /** One line listing the modifiers of the ability's ChangeStatsComponent. */
    public static AbilityDescriptionLine.IDescriptionLine getTooltip() {
        return (entity, ability) -> ability.getComponent(ChangeStatsComponent.class)
                .map(c -> Component.m_237113_(c.modifiers.stream()
                        .map(e -> e.getValue().m_22218_() + " " + e.getValue().m_22217_() + " " + e.getKey().m_22087_())
                        .collect(Collectors.joining(", "))))
                .orElse(null);
    }

    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        modifiers.add(Map.entry(attribute, modifier));
    }

    /** Adds each modifier the entity's attribute does not have yet (transient). */
    public void applyModifiers(LivingEntity entity) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers) {
            AttributeInstance inst = entity.m_21051_(e.getKey());
            if (inst != null && !inst.m_22109_(e.getValue())) inst.m_22118_(e.getValue());
        }
    }

    public void removeModifiers(LivingEntity entity) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers) {
            AttributeInstance inst = entity.m_21051_(e.getKey());
            if (inst != null && inst.m_22109_(e.getValue())) inst.m_22130_(e.getValue());
        }
    }
}
