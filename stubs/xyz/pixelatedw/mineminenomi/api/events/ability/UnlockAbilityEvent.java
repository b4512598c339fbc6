// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent: posted before an ability is unlocked; a DENY result stops it.
package xyz.pixelatedw.mineminenomi.api.events.ability;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class UnlockAbilityEvent extends Event {
    private final AbilityCore<?> core;

    public UnlockAbilityEvent(LivingEntity entity, AbilityCore<?> core) {
        this.core = core;
    }

    public AbilityCore<?> getAbilityCore() {
        return core;
    }
}
