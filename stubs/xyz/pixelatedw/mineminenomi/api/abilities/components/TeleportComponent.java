// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.TeleportComponent: a destination along the look vector and the move there.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** The stand-in world has no blocks, so nothing on the path stops the move. blockYGain keeps the destination from rising above the start. */
public class TeleportComponent extends AbilityComponent {
    private boolean blockYGain;
    private Vec3 destination;
    private float teleportDistance;

    public TeleportComponent(IAbility ability) {
        super(ability);
    }

    public void setStopIfHit(boolean value) {
    }

    public void setBlockYGain(boolean value) {
        this.blockYGain = value;
    }

    /** Destination = feet position + look * min(distance, maxDistance). */
    public void calculateDestination(LivingEntity entity, float distance, float maxDistance) {
        float length = Math.max(0, Math.min(distance, maxDistance));
        Vec3 start = entity.m_20182_();
        Vec3 dest = start.m_82549_(entity.m_20154_().m_82541_().m_82490_(length));
        if (blockYGain && dest.f_82480_ > start.f_82480_) dest = new Vec3(dest.f_82479_, start.f_82480_, dest.f_82481_);
        this.destination = dest;
        this.teleportDistance = length;
    }

    public float getTeleportDistance() {
        return teleportDistance;
    }

    /** Moves the entity to the calculated destination; false when none was calculated. */
    public boolean teleport(LivingEntity entity) {
        if (destination == null) return false;
        entity.m_6034_(destination.f_82479_, destination.f_82480_, destination.f_82481_);
        destination = null;
        return true;
    }
}
