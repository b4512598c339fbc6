// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent: makes ability explosions owned by the user.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class ExplosionComponent extends AbilityComponent {
    public ExplosionComponent(IAbility ability) {
        super(ability);
    }

    public AbilityExplosion createExplosion(LivingEntity entity, double x, double y, double z, float size) {
        return new AbilityExplosion(entity.m_9236_(), entity, x, y, z, size);
    }
}
