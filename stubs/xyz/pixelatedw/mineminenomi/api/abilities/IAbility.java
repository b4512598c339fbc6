// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.IAbility: an ability instance with its core and components.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.Optional;

import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;

public interface IAbility {
    AbilityCore<? extends IAbility> getCore();

    <C extends AbilityComponent> Optional<C> getComponent(Class<C> type);
}
