// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent: living entities whose boxes meet the user's look line.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.Comparator;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class RangeComponent extends AbilityComponent {
    public enum RangeType { LINE }

    public RangeComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float distance, RangeType type) {
        return (entity, ability) -> Component.m_237110_("ability.tooltip.range." + type.name().toLowerCase(), distance);
    }

    /** From the eyes along the look vector for distance blocks, width wide; nearest first. */
    public List<LivingEntity> getTargetsInLine(LivingEntity entity, float distance, float width) {
        Vec3 start = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        Vec3 dir = entity.m_20154_().m_82541_();
        Vec3 end = start.m_82549_(dir.m_82490_(distance));
        AABB area = new AABB(Math.min(start.f_82479_, end.f_82479_), Math.min(start.f_82480_, end.f_82480_), Math.min(start.f_82481_, end.f_82481_),
                Math.max(start.f_82479_, end.f_82479_), Math.max(start.f_82480_, end.f_82480_), Math.max(start.f_82481_, end.f_82481_)).m_82400_(width + 2);
        List<LivingEntity> found = entity.m_9236_().m_6443_(LivingEntity.class, area,
                e -> e != entity && !e.isRemoved() && lineMeets(e.m_20191_().m_82400_(width / 2.0), start, dir, distance));
        found.sort(Comparator.comparingDouble(e -> e.m_20270_(entity)));
        return found;
    }

    /** Slab test: does the segment start + dir * t, 0 <= t <= length, meet the box? */
    public static boolean lineMeets(AABB box, Vec3 start, Vec3 dir, double length) {
        double[] o = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] d = {dir.f_82479_, dir.f_82480_, dir.f_82481_};
        double[] lo = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] hi = {box.f_82291_, box.f_82292_, box.f_82293_};
        double tMin = 0, tMax = length;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) {
                if (o[i] < lo[i] || o[i] > hi[i]) return false;
            } else {
                double t1 = (lo[i] - o[i]) / d[i], t2 = (hi[i] - o[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return false;
            }
        }
        return true;
    }
}
