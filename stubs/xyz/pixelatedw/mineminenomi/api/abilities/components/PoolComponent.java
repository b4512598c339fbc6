// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent: the ability pools an ability belongs to.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class PoolComponent extends AbilityComponent {
    private final Set<AbilityPool> pools = new LinkedHashSet<>();

    public PoolComponent(IAbility ability, AbilityPool pool, AbilityPool... others) {
        super(ability);
        pools.add(pool);
        Collections.addAll(pools, others);
    }

    public Set<AbilityPool> getPools() {
        return Collections.unmodifiableSet(pools);
    }
}
