package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

/**
 * The entity ZayEntities.ZAY_FIST builds; the fist shots themselves are ShardProjectiles of that
 * type.
 */
public class FistProjectile extends NuProjectileEntity {

    public FistProjectile(EntityType<? extends FistProjectile> type, Level level) {
        super(type, level);
    }
}
