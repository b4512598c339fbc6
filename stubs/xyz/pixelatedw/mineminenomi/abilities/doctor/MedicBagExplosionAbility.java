// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.doctor.MedicBagExplosionAbility: a medicine burst poisoning the living entities within 6 blocks for 200 ticks and giving the user regeneration for 100 ticks; cooldown 800 ticks.
package xyz.pixelatedw.mineminenomi.abilities.doctor;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class MedicBagExplosionAbility extends Ability {
    public static final AbilityCore<MedicBagExplosionAbility> INSTANCE =
            new AbilityCore.Builder<MedicBagExplosionAbility>("medic_bag_explosion", "Medic Bag Explosion", AbilityCategory.STYLE, MedicBagExplosionAbility::new).build();

    public MedicBagExplosionAbility(AbilityCore<MedicBagExplosionAbility> core) {
        super(core);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(6), t -> t != entity)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 1));
        }
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
        cooldownComponent.startCooldown(entity, 800F);
    }
}
