// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent: a charge with start/tick/end events that ends by itself after its time.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class ChargeComponent extends AbilityComponent {
    private final Events startEvents = new Events();
    private final Events tickEvents = new Events();
    private final Events endEvents = new Events();
    private boolean charging;
    private float chargeTime;
    private float maxChargeTime;

    public ChargeComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float time) {
        return (entity, ability) -> Component.m_237110_("ability.tooltip.charge_time", time / 20f);
    }

    public ChargeComponent addStartEvent(BiConsumer<LivingEntity, IAbility> event) {
        startEvents.add(100, event);
        return this;
    }

    public ChargeComponent addTickEvent(BiConsumer<LivingEntity, IAbility> event) {
        tickEvents.add(100, event);
        return this;
    }

    public ChargeComponent addEndEvent(BiConsumer<LivingEntity, IAbility> event) {
        endEvents.add(100, event);
        return this;
    }

    public void startCharging(LivingEntity entity, float time) {
        if (charging) return;
        charging = true;
        chargeTime = 0;
        maxChargeTime = time;
        startEvents.run(entity, getAbility());
    }

    public void stopCharging(LivingEntity entity) {
        if (!charging) return;
        charging = false;
        endEvents.run(entity, getAbility());
    }

    public boolean isCharging() {
        return charging;
    }

    @Override
    public void tick(LivingEntity entity) {
        if (!charging) return;
        chargeTime++;
        tickEvents.run(entity, getAbility());
        if (charging && chargeTime >= maxChargeTime) stopCharging(entity);
    }
}
