// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility: an ability that triggers on a punch; a hit may trigger only with an empty main hand.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.api.util.Result;

public class PunchAbility extends Ability {
    public PunchAbility(AbilityCore<? extends IAbility> core) {
        super(core);
    }

    /** Whether a punch by the user may trigger this ability (mixin target). */
    public Result canTriggerHit(LivingEntity entity) {
        return AbilityUseConditions.requiresEmptyHand(entity, this);
    }
}
