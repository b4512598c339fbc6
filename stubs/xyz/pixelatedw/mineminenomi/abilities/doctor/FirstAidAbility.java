// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.doctor.FirstAidAbility: heals the target in front (or the user) by 1.0 heart; cooldown 60 ticks.
package xyz.pixelatedw.mineminenomi.abilities.doctor;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;

public class FirstAidAbility extends Ability {
    public static final AbilityCore<FirstAidAbility> INSTANCE =
            new AbilityCore.Builder<FirstAidAbility>("first_aid", "First Aid", AbilityCategory.STYLE, FirstAidAbility::new).build();

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public FirstAidAbility(AbilityCore<FirstAidAbility> core) {
        super(core);
        this.addComponents(rangeComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, 3, 1);
        applyFirstAid(targets.isEmpty() ? entity : targets.get(0));
        cooldownComponent.startCooldown(entity, 60);
    }

    /** One heart is two health points. */
    public void applyFirstAid(LivingEntity target) {
        double hearts = 1.0;
        target.m_5634_((float) (hearts * 2));
    }
}
