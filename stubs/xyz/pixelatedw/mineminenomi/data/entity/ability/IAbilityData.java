// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData: an entity's unlocked ability cores and equipped abilities.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.List;
import java.util.Set;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public interface IAbilityData {
    /** The equipped ability made from this core, or null. */
    <T extends IAbility> T getEquippedAbility(AbilityCore<T> core);

    /** Host: equips an ability, replacing one of the same core. */
    void equip(IAbility ability);

    List<IAbility> getEquippedAbilities();

    /** Host: returns false when it was unlocked already. */
    boolean unlock(AbilityCore<?> core);

    boolean hasUnlocked(AbilityCore<?> core);

    Set<AbilityCore<?>> getUnlocked();
}
