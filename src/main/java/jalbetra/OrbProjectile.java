/*
 * Defines an ability-fired orb projectile with a second constructor for the entity-type factory.
 * The thrower constructor binds ZAY_ORB and sets a max life of 60, no gravity and an even 0.6 cube
 * for both collision boxes.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class OrbProjectile extends NuProjectileEntity {

    public OrbProjectile(EntityType<? extends OrbProjectile> type, Level level) {
        super(type, level);
    }

    public OrbProjectile(Level level, LivingEntity thrower, IAbility ability) {
        super(ZayEntities.ZAY_ORB.get(), level, thrower, ability);

        // The even box makes hits the same whichever way the orb faces.
        this.setMaxLife(60);
        this.setGravity(0.0f);
        this.setEntityCollisionSize(0.6, 0.6, 0.6);
        this.setBlockCollisionSize(0.6, 0.6, 0.6);
    }
}
