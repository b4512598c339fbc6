// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent: remembers who was hit so each target is hit once until cleared.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class HitTrackerComponent extends AbilityComponent {
    private final Set<Integer> hits = new HashSet<>();

    public HitTrackerComponent(IAbility ability) {
        super(ability);
    }

    public void clearHits() {
        hits.clear();
    }

    /** True (and recorded) the first time a target is seen since the last clear. */
    public boolean canHit(LivingEntity target) {
        return hits.add(target.m_19879_());
    }
}
