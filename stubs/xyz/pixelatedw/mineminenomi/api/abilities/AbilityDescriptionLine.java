// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine: a description line computed for a user and an ability.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class AbilityDescriptionLine {
    @FunctionalInterface
    public interface IDescriptionLine {
        /** The line's text, or null when there is nothing to show. */
        Component create(LivingEntity entity, IAbility ability);
    }
}
