// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent: builds a projectile with the ability's factory and shoots it from the user's eyes.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class ProjectileComponent extends AbilityComponent {
    private final Function<LivingEntity, Entity> factory;

    public ProjectileComponent(IAbility ability, Function<LivingEntity, Entity> factory) {
        super(ability);
        this.factory = factory;
    }

    public static AbilityDescriptionLine.IDescriptionLine[] getProjectileTooltips() {
        return new AbilityDescriptionLine.IDescriptionLine[] {(entity, ability) -> Component.m_237110_("ability.tooltip.projectile")};
    }

    /** Builds one projectile at the user's eyes, aims it along the user's rotation and adds it to the level. */
    public Entity shoot(LivingEntity entity, float velocity, float inaccuracy) {
        Entity projectile = factory.apply(entity);
        if (projectile == null) return null;
        projectile.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());
        if (projectile instanceof Projectile p) {
            p.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0.0F, velocity, inaccuracy);
        } else {
            projectile.m_20256_(entity.m_20154_().m_82541_().m_82490_(velocity));
        }
        entity.m_9236_().m_7967_(projectile);
        return projectile;
    }
}
