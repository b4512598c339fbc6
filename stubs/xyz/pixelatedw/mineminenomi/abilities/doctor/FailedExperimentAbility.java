// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.doctor.FailedExperimentAbility: weakens and slows every living entity within 5 blocks for 200 ticks; cooldown 240 ticks.
package xyz.pixelatedw.mineminenomi.abilities.doctor;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class FailedExperimentAbility extends Ability {
    public static final AbilityCore<FailedExperimentAbility> INSTANCE =
            new AbilityCore.Builder<FailedExperimentAbility>("failed_experiment", "Failed Experiment", AbilityCategory.STYLE, FailedExperimentAbility::new).build();

    public FailedExperimentAbility(AbilityCore<FailedExperimentAbility> core) {
        super(core);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        int duration = 200;
        for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(5), t -> t != entity)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, 1));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 1));
        }
        cooldownComponent.startCooldown(entity, 240F);
    }
}
