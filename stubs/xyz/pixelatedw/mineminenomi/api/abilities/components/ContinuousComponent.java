// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent: a running state with start/tick/end events that ends by itself after its threshold.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class ContinuousComponent extends AbilityComponent {
    private final Events startEvents = new Events();
    private final Events tickEvents = new Events();
    private final Events endEvents = new Events();
    private boolean continuous;
    private float continueTime;
    private float threshold;

    public ContinuousComponent(IAbility ability) {
        super(ability);
    }

    public ContinuousComponent addStartEvent(BiConsumer<LivingEntity, IAbility> event) {
        startEvents.add(100, event);
        return this;
    }

    public ContinuousComponent addTickEvent(BiConsumer<LivingEntity, IAbility> event) {
        tickEvents.add(100, event);
        return this;
    }

    public ContinuousComponent addEndEvent(BiConsumer<LivingEntity, IAbility> event) {
        endEvents.add(100, event);
        return this;
    }

    /** Starts running; a threshold of 0 or less runs until stopped. */
    public void startContinuity(LivingEntity entity, float threshold) {
        if (continuous) return;
        this.continuous = true;
        this.continueTime = 0;
        this.threshold = threshold;
        startEvents.run(entity, getAbility());
    }

    public void stopContinuity(LivingEntity entity) {
        if (!continuous) return;
        continuous = false;
        endEvents.run(entity, getAbility());
    }

    public boolean isContinuous() {
        return continuous;
    }

    public float getContinueTime() {
        return continueTime;
    }

    @Override
    public void tick(LivingEntity entity) {
        if (!continuous) return;
        tickEvents.run(entity, getAbility());
        continueTime++;
        if (continuous && threshold > 0 && continueTime >= threshold) stopContinuity(entity);
    }
}
