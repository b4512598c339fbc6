package jalbetra;

import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class ProjectileFactory {


    public static OrbProjectile fireBlast(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        OrbProjectile projectile = new OrbProjectile(shooter.m_9236_(), shooter, ability);
        // Damage is set before the launch and before the projectile is added, so it enters the
        // level with its final damage.
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        // The projectile is added to the same level it was built in, so a returned projectile is
        // already in the world.
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }


    public static ShardProjectile fireShot(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        ShardProjectile projectile = new ShardProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }


    public static DiscProjectile fireDisc(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        DiscProjectile projectile = new DiscProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }


    public static CrossBladeProjectile fireCrossBlade(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        CrossBladeProjectile projectile = new CrossBladeProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }


    public static SpiralProjectile fireWave(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        SpiralProjectile projectile = new SpiralProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }

    /**
     * The launch call receives the shooter's two rotation values, 0.0 in the fourth slot, the
     * velocity, and 0.0 in the last slot.
     */
    private static void launchProjectile(NuProjectileEntity projectile, LivingEntity shooter, float velocity) {
        projectile.m_37251_(shooter, shooter.m_146909_(), shooter.m_146908_(), 0.0f, velocity, 0.0f);
    }
}
