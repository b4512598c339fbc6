// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent: the owning ability, a host tick, and prioritised event lists.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public abstract class AbilityComponent {
    private final IAbility ability;

    protected AbilityComponent(IAbility ability) {
        this.ability = ability;
    }

    public IAbility getAbility() {
        return ability;
    }

    /** Host trigger: called once per tick of the owner while the ability is equipped. */
    public void tick(LivingEntity entity) {
    }

    /** Handlers run in ascending priority, then in the order added. */
    protected static final class Events {
        private record Entry(int priority, BiConsumer<LivingEntity, IAbility> handler) {}
        private final List<Entry> entries = new ArrayList<>();

        void add(int priority, BiConsumer<LivingEntity, IAbility> handler) {
            entries.add(new Entry(priority, handler));
            entries.sort(Comparator.comparingInt(Entry::priority));
        }

        void run(LivingEntity entity, IAbility ability) {
            for (Entry e : new ArrayList<>(entries)) e.handler().accept(entity, ability);
        }
    }
}
