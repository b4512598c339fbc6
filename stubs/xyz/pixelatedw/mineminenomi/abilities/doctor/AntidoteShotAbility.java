// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.doctor.AntidoteShotAbility: a punch that cures the target's poison and gives it regeneration for 200 ticks; cooldown 300 ticks.
package xyz.pixelatedw.mineminenomi.abilities.doctor;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;

public class AntidoteShotAbility extends PunchAbility {
    public static final AbilityCore<AntidoteShotAbility> INSTANCE =
            new AbilityCore.Builder<AntidoteShotAbility>("antidote_shot", "Antidote Shot", AbilityCategory.STYLE, AntidoteShotAbility::new).build();

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public AntidoteShotAbility(AbilityCore<AntidoteShotAbility> core) {
        super(core);
        this.addComponents(rangeComponent);
        this.addUseEvent(this::useEvent);
    }

    /** Punches the nearest target in reach (if a hit may trigger) and starts the punch cooldown. */
    private void useEvent(LivingEntity entity, IAbility ability) {
        List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, 3, 1);
        if (canTriggerHit(entity).isSuccess() && !targets.isEmpty()) {
            applyAntidoteEffect(targets.get(0));
            cooldownComponent.startCooldown(entity, getPunchCooldown());
        }
    }

    public void applyAntidoteEffect(LivingEntity target) {
        target.m_21195_(MobEffects.f_19614_);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0));
    }

    public float getPunchCooldown() {
        return 300F;
    }
}
