// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.doctor.VirusZoneAbility: infects the living entities within 8 blocks with poison and weakness for 200 ticks; cooldown 400 ticks.
package xyz.pixelatedw.mineminenomi.abilities.doctor;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class VirusZoneAbility extends Ability {
    public static final AbilityCore<VirusZoneAbility> INSTANCE =
            new AbilityCore.Builder<VirusZoneAbility>("virus_zone", "Virus Zone", AbilityCategory.STYLE, VirusZoneAbility::new).build();

    public VirusZoneAbility(AbilityCore<VirusZoneAbility> core) {
        super(core);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        int duration = 200;
        for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(8), t -> t != entity)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, 0));
        }
        cooldownComponent.startCooldown(entity, 400F);
    }
}
