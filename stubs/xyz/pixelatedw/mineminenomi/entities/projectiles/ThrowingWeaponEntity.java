// Stand-in for the host class xyz.pixelatedw.mineminenomi.entities.projectiles.ThrowingWeaponEntity: a thrown weapon projectile (the thrown item is not kept).
package xyz.pixelatedw.mineminenomi.entities.projectiles;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class ThrowingWeaponEntity extends NuProjectileEntity {
    public static final EntityType<ThrowingWeaponEntity> TYPE = EntityType.Builder
            .<ThrowingWeaponEntity>m_20704_(ThrowingWeaponEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F)
            .m_20712_("mineminenomi:throwing_weapon");

    public ThrowingWeaponEntity(EntityType<? extends ThrowingWeaponEntity> type, Level level) {
        super(type, level);
    }

    public ThrowingWeaponEntity(Level level, LivingEntity thrower, ItemStack weapon) {
        super(TYPE, level, thrower, null);
        this.setMaxLife(40);
    }
}
