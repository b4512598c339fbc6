// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent: a cooldown in ticks that counts down each tick, with start events.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class CooldownComponent extends AbilityComponent {
    private final Events startEvents = new Events();
    private float cooldown;
    private float startCooldown;

    public CooldownComponent(IAbility ability) {
        super(ability);
    }

    public CooldownComponent addStartEvent(int priority, BiConsumer<LivingEntity, IAbility> event) {
        startEvents.add(priority, event);
        return this;
    }

    public void startCooldown(LivingEntity entity, float ticks) {
        this.startCooldown = ticks;
        this.cooldown = ticks;
        startEvents.run(entity, getAbility());
    }

    public boolean isOnCooldown() {
        return cooldown > 0;
    }

    public float getCooldown() {
        return cooldown;
    }

    public float getStartCooldown() {
        return startCooldown;
    }

    @Override
    public void tick(LivingEntity entity) {
        if (cooldown > 0) cooldown = Math.max(0, cooldown - 1);
    }
}
