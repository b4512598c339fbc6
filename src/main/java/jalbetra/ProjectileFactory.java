package jalbetra;

import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class ProjectileFactory {


    public static StoneProjectile fireBlast(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        StoneProjectile projectile = new StoneProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        // Damage and aim are set before m_7967_ adds the projectile to the shooter's level. The
        // added projectile is also returned for further changes by the caller.
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }


    public static SpearProjectile fireShot(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        SpearProjectile projectile = new SpearProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }


    public static LargeOrbProjectile fireOrb(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        LargeOrbProjectile projectile = new LargeOrbProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }


    public static SmallOrbProjectile fireSpear(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        SmallOrbProjectile projectile = new SmallOrbProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }


    public static SphereProjectile fireWave(LivingEntity shooter, IAbility ability, float velocity, float damage) {
        SphereProjectile projectile = new SphereProjectile(shooter.m_9236_(), shooter, ability);
        projectile.setDamage(damage);
        launchProjectile(projectile, shooter, velocity);
        shooter.m_9236_().m_7967_(projectile);
        return projectile;
    }

    private static void launchProjectile(NuProjectileEntity projectile, LivingEntity shooter, float velocity) {
        // The shooter's current m_146909_() and m_146908_() are used, with 0.0 for the two other
        // float arguments, so callers differ only in velocity.
        projectile.m_37251_(shooter, shooter.m_146909_(), shooter.m_146908_(), 0.0f, velocity, 0.0f);
    }
}
