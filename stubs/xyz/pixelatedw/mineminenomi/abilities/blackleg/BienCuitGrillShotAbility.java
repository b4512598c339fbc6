// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.BienCuitGrillShotAbility: a burning kick at the targets in front, usable only while Diable Jambe is active.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

public class BienCuitGrillShotAbility extends Ability {
    public static final RegistryObject<AbilityCore<BienCuitGrillShotAbility>> INSTANCE =
            BlackLegAbilities.register("bien_cuit_grill_shot", "Bien Cuit Grill Shot", AbilityType.ACTION, BienCuitGrillShotAbility::new);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public BienCuitGrillShotAbility(AbilityCore<BienCuitGrillShotAbility> core) {
        super(core);
        this.addComponents(continuousComponent, rangeComponent);
        this.addCanUseCheck(this::hasDiableJambeActive);
        this.addUseEvent((entity, ability) -> continuousComponent.startContinuity(entity, 20));
    }

    private Result hasDiableJambeActive(LivingEntity entity, IAbility ability) {
        boolean active = AbilityCapability.get(entity)
                .map(data -> data.getEquippedAbility(DiableJambeAbility.INSTANCE.get()))
                .map(Ability::isContinuous)
                .orElse(false);
        return active ? Result.success() : Result.fail(Component.m_237113_("Diable Jambe must be active"));
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        for (LivingEntity target : rangeComponent.getTargetsInLine(entity, 5, 1.5F)) {
            target.hurt(new DamageSource("ability", entity), 10);
            target.m_20254_(4);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        cooldownComponent.startCooldown(entity, 160);
    }
}
