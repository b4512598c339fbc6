/*
 * Defines a projectile entity on NuProjectileEntity: one constructor serves creation by entity
 * type, the other builds it for a thrower and ability with a set life, zero gravity and 0.4 boxes.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class FistProjectile extends NuProjectileEntity {

    public FistProjectile(EntityType<? extends FistProjectile> type, Level level) {
        super(type, level);
    }

    public FistProjectile(Level level, LivingEntity thrower, IAbility ability) {
        // Fixes the entity type here rather than taking it from the caller.
        super(ZayEntities.ZAY_FIST.get(), level, thrower, ability);

        this.setMaxLife(55);
        this.setGravity(0.0f);
        this.setEntityCollisionSize(0.4, 0.4, 0.4);
        this.setBlockCollisionSize(0.4, 0.4, 0.4);
    }
}
