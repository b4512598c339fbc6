// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions: common can-use checks.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.util.Result;

public class AbilityUseConditions {
    /** Success only when the main hand holds nothing. */
    public static Result requiresEmptyHand(LivingEntity entity, IAbility ability) {
        if (entity.m_21205_().m_41619_()) return Result.success();
        return Result.fail(Component.m_237113_("You need an empty hand to use " + ability.getCore().getName()));
    }
}
