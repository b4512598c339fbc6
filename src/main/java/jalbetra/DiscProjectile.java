/*
 * Defines an ability-fired disc projectile with a second constructor for the entity-type factory.
 * The thrower constructor binds ZAY_DISC and sets a max life of 70, no gravity and a wide, flat
 * 0.9 by 0.9 by 0.2 box.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class DiscProjectile extends NuProjectileEntity {

    public DiscProjectile(EntityType<? extends DiscProjectile> type, Level level) {
        super(type, level);
    }

    public DiscProjectile(Level level, LivingEntity thrower, IAbility ability) {
        super(ZayEntities.ZAY_DISC.get(), level, thrower, ability);

        // Entity and block boxes match, so the disc reaches creatures and walls at the same
        // extent.
        this.setMaxLife(70);
        this.setGravity(0.0f);
        this.setEntityCollisionSize(0.9, 0.9, 0.2);
        this.setBlockCollisionSize(0.9, 0.9, 0.2);
    }
}
