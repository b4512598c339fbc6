// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.doctor.DopingAbility: the user dopes itself with strength for 200 ticks; cooldown 500 ticks.
package xyz.pixelatedw.mineminenomi.abilities.doctor;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;

public class DopingAbility extends PunchAbility {
    public static final AbilityCore<DopingAbility> INSTANCE =
            new AbilityCore.Builder<DopingAbility>("doping", "Doping", AbilityCategory.STYLE, DopingAbility::new).build();

    public DopingAbility(AbilityCore<DopingAbility> core) {
        super(core);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        applyEffect(entity);
        cooldownComponent.startCooldown(entity, getPunchCooldown());
    }

    public void applyEffect(LivingEntity target) {
        target.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1));
    }

    public float getPunchCooldown() {
        return 500F;
    }
}
