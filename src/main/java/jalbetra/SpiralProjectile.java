/*
 * Defines an ability-fired spiral projectile with a second constructor for the entity-type
 * factory. The thrower constructor binds ZAY_SPIRAL and sets the longest max life here, 90, with
 * no gravity and a 0.5 cube box.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class SpiralProjectile extends NuProjectileEntity {

    public SpiralProjectile(EntityType<? extends SpiralProjectile> type, Level level) {
        super(type, level);
    }

    public SpiralProjectile(Level level, LivingEntity thrower, IAbility ability) {
        super(ZayEntities.ZAY_SPIRAL.get(), level, thrower, ability);

        // All three box dimensions are equal, so the hit area does not depend on orientation.
        this.setMaxLife(90);
        this.setGravity(0.0f);
        this.setEntityCollisionSize(0.5, 0.5, 0.5);
        this.setBlockCollisionSize(0.5, 0.5, 0.5);
    }
}
