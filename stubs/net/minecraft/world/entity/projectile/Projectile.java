// Stand-in for the host class net.minecraft.world.entity.projectile.Projectile: an entity that can be shot along a rotation.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    /** Sets the flight from the shooter's pitch and yaw (degrees) times velocity, spread by inaccuracy. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        Vec3 dir = Entity.directionFromRotation(xRot + roll, yRot);
        if (inaccuracy > 0) {
            var r = m_217043_();
            dir = dir.m_82520_((r.m_188500_() - 0.5) * 0.015 * inaccuracy, (r.m_188500_() - 0.5) * 0.015 * inaccuracy,
                    (r.m_188500_() - 0.5) * 0.015 * inaccuracy);
        }
        m_20256_(dir.m_82490_(velocity));
        m_146922_(yRot);
        m_146926_(xRot);
    }
}
