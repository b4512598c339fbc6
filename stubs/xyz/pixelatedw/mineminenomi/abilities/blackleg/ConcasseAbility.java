// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility: leaps up, then on landing slams the living entities around for damage.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class ConcasseAbility extends Ability {
    public static final RegistryObject<AbilityCore<ConcasseAbility>> INSTANCE =
            BlackLegAbilities.register("concasse", "Concasse", AbilityType.ACTION, ConcasseAbility::new);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);

    public ConcasseAbility(AbilityCore<ConcasseAbility> core) {
        super(core);
        this.addComponents(continuousComponent);
        this.addUseEvent((entity, ability) -> continuousComponent.startContinuity(entity, 100));
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        entity.m_20256_(new Vec3(0, 1.2, 0));
    }

    /** No early return: the body ends at the method's single return, after the landing check. */
    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        if (continuousComponent.getContinueTime() > 5 && entity.m_20096_()) {
            for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(3), t -> t != entity)) {
                target.hurt(new DamageSource("ability", entity), 12);
            }
            continuousComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        cooldownComponent.startCooldown(entity, 200);
    }
}
