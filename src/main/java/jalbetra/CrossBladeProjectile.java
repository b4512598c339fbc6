/*
 * Defines a projectile entity that an ability fires on behalf of a living thrower. The
 * two-argument constructor matches the entity-type factory signature. The thrower constructor
 * binds the ZAY_CROSS_BLADE type and sets the flight and hit settings.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class CrossBladeProjectile extends NuProjectileEntity {

    public CrossBladeProjectile(EntityType<? extends CrossBladeProjectile> type, Level level) {
        super(type, level);
    }

    public CrossBladeProjectile(Level level, LivingEntity thrower, IAbility ability) {
        super(ZayEntities.ZAY_CROSS_BLADE.get(), level, thrower, ability);

        // Max life 60 and zero gravity give a short, straight flight; both collision boxes share
        // the thin 0.3 depth.
        this.setMaxLife(60);
        this.setGravity(0.0f);
        this.setEntityCollisionSize(0.75, 0.75, 0.3);
        this.setBlockCollisionSize(0.75, 0.75, 0.3);
    }
}
