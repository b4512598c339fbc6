// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility: a passive whose attribute modifiers are on while its check passes, re-evaluated each tick.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;

public class PassiveStatBonusAbility extends Ability {
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    public PassiveStatBonusAbility(AbilityCore<? extends IAbility> core) {
        super(core);
        this.addComponents(statsComponent);
    }

    public void pushStaticAttribute(Attribute attribute, AttributeModifier modifier) {
        statsComponent.addAttributeModifier(attribute, modifier);
    }

    /** While this passes the modifiers are on; by default always. */
    public Predicate<LivingEntity> getCheck() {
        return entity -> true;
    }

    @Override
    public void tick(LivingEntity entity) {
        super.tick(entity);
        if (getCheck().test(entity)) statsComponent.applyModifiers(entity);
        else statsComponent.removeModifiers(entity);
    }
}
