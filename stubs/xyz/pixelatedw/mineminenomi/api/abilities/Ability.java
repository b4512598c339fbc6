// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.Ability: components, can-use checks, use events, cooldown; host use() and tick().
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.util.Result;

public class Ability implements IAbility {
    private final AbilityCore<? extends IAbility> core;
    private final List<AbilityComponent> components = new ArrayList<>();
    private final List<BiFunction<LivingEntity, IAbility, Result>> canUseChecks = new ArrayList<>();
    private final List<BiConsumer<LivingEntity, IAbility>> useEvents = new ArrayList<>();
    protected final CooldownComponent cooldownComponent;

    public Ability(AbilityCore<? extends IAbility> core) {
        this.core = core;
        this.cooldownComponent = new CooldownComponent(this);
        this.addComponents(this.cooldownComponent);
    }

    @Override
    public AbilityCore<? extends IAbility> getCore() {
        return core;
    }

    public void addComponents(AbilityComponent... added) {
        for (AbilityComponent c : added) {
            if (!components.contains(c)) components.add(c);
        }
    }

    @Override
    public <C extends AbilityComponent> Optional<C> getComponent(Class<C> type) {
        return components.stream().filter(type::isInstance).map(type::cast).findFirst();
    }

    public void addUseEvent(BiConsumer<LivingEntity, IAbility> event) {
        useEvents.add(event);
    }

    public void addCanUseCheck(BiFunction<LivingEntity, IAbility, Result> check) {
        canUseChecks.add(check);
    }

    /** Icons are not drawn here. */
    public void setDisplayIcon(ResourceLocation icon) {
    }

    public boolean isContinuous() {
        return getComponent(ContinuousComponent.class).map(ContinuousComponent::isContinuous).orElse(false);
    }

    /** Host trigger: a use of the ability; false when on cooldown or a check fails (its message goes to the user). */
    public boolean use(LivingEntity entity) {
        if (cooldownComponent.isOnCooldown()) return false;
        for (BiFunction<LivingEntity, IAbility, Result> check : canUseChecks) {
            Result result = check.apply(entity, this);
            if (result != null && result.isFail()) {
                if (result.getMessage() != null) WyHelper.sendMessage(entity, result.getMessage());
                return false;
            }
        }
        for (BiConsumer<LivingEntity, IAbility> event : new ArrayList<>(useEvents)) event.accept(entity, this);
        return true;
    }

    /** Host trigger: one tick of every component. */
    public void tick(LivingEntity entity) {
        for (AbilityComponent c : new ArrayList<>(components)) c.tick(entity);
    }
}
