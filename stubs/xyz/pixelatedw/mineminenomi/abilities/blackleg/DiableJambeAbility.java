// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.DiableJambeAbility: a toggled continuous ability (burning legs) with a cooldown when it ends.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class DiableJambeAbility extends Ability {
    public static final RegistryObject<AbilityCore<DiableJambeAbility>> INSTANCE =
            BlackLegAbilities.register("diable_jambe", "Diable Jambe", AbilityType.ACTION, DiableJambeAbility::new);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addEndEvent(this::endContinuityEvent);

    public DiableJambeAbility(AbilityCore<DiableJambeAbility> core) {
        super(core);
        this.addComponents(continuousComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (continuousComponent.isContinuous()) continuousComponent.stopContinuity(entity);
        else continuousComponent.startContinuity(entity, 600);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        cooldownComponent.startCooldown(entity, 200);
    }
}
