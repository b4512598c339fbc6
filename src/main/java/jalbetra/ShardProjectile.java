/*
 * Defines an ability-fired shard projectile with a second constructor for the entity-type factory.
 * The thrower constructor binds ZAY_SHARD and sets a max life of 80, a slight 0.01 gravity and a
 * narrow 0.3 by 0.3 by 0.8 box.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class ShardProjectile extends NuProjectileEntity {

    public ShardProjectile(EntityType<? extends ShardProjectile> type, Level level) {
        super(type, level);
    }

    public ShardProjectile(Level level, LivingEntity thrower, IAbility ability) {
        super(ZayEntities.ZAY_SHARD.get(), level, thrower, ability);

        this.setMaxLife(80);
        // Unlike the other projectiles here, the shard gets a small nonzero gravity, so its path
        // drops slightly over its longer life.
        this.setGravity(0.01f);
        this.setEntityCollisionSize(0.3, 0.3, 0.8);
        this.setBlockCollisionSize(0.3, 0.3, 0.8);
    }
}
