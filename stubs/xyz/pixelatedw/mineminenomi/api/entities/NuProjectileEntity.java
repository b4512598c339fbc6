// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity: a projectile with owner, damage, life, gravity, entity collision size, pass-through and prioritised tick/entity-hit events; it hits what its box meets along each tick's path.
package xyz.pixelatedw.mineminenomi.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;

public class NuProjectileEntity extends Projectile {
    /** Events run in ascending priority, then in the order added. */
    private record Event<H>(int priority, H handler) {}

    private final List<Event<Runnable>> tickEvents = new ArrayList<>();
    private final List<Event<Consumer<EntityHitResult>>> entityHitEvents = new ArrayList<>();
    private final Set<Integer> hitEntities = new HashSet<>();
    private LivingEntity owner;
    private float damage;
    private float gravity = 0.01F;
    private int maxLife = 64;
    private int life;
    private double entityBoxX, entityBoxY, entityBoxZ;
    private boolean passThroughEntities;

    public NuProjectileEntity(EntityType<? extends NuProjectileEntity> type, Level level) {
        super(type, level);
    }

    public NuProjectileEntity(EntityType<? extends NuProjectileEntity> type, Level level, LivingEntity owner, IAbility ability) {
        this(type, level);
        this.owner = owner;
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
    }

    public void setDamage(float damage) { this.damage = damage; }
    public void setMaxLife(int maxLife) { this.maxLife = maxLife; }
    public void setGravity(float gravity) { this.gravity = gravity; }
    public void setArmorPiercing(float armorPiercing) {}
    public void setPassThroughEntities() { this.passThroughEntities = true; }
    /** The stand-in world has no blocks: block collision settings change nothing. */
    public void setPassThroughBlocks() {}
    public void setBlockCollisionSize(double x, double y, double z) {}

    public void setEntityCollisionSize(double size) { setEntityCollisionSize(size, size, size); }

    public void setEntityCollisionSize(double x, double y, double z) {
        this.entityBoxX = x; this.entityBoxY = y; this.entityBoxZ = z;
    }

    public void addTickEvent(int priority, Runnable event) {
        tickEvents.add(new Event<>(priority, event));
        tickEvents.sort(Comparator.comparingInt(Event::priority));
    }

    public void addEntityHitEvent(int priority, Consumer<EntityHitResult> event) {
        entityHitEvents.add(new Event<>(priority, event));
        entityHitEvents.sort(Comparator.comparingInt(Event::priority));
    }

    public LivingEntity getOwner() { return owner; }
    public float getDamage() { return damage; }

    /** The box used against entities: the entity collision size around the centre, else the entity's own box. */
    public AABB getEntityHitBox() {
        if (entityBoxX <= 0 && entityBoxY <= 0 && entityBoxZ <= 0) return this.m_20191_();
        double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
        return new AABB(x - entityBoxX / 2, y - entityBoxY / 2, z - entityBoxZ / 2, x + entityBoxX / 2, y + entityBoxY / 2, z + entityBoxZ / 2);
    }

    /** Moves, then hits the living entities whose boxes the hit box meets on its way there, nearest to the start first. */
    @Override
    public void tick() {
        super.tick();
        if (++life > maxLife) {
            this.discard();
            return;
        }
        for (Event<Runnable> event : new ArrayList<>(tickEvents)) event.handler().run();
        if (this.isRemoved()) return;
        Vec3 motion = this.m_20184_(), from = this.m_20182_();
        AABB box = getEntityHitBox();
        double hx = (box.f_82291_ - box.f_82288_) / 2, hy = (box.f_82292_ - box.f_82289_) / 2, hz = (box.f_82293_ - box.f_82290_) / 2;
        Vec3 centre = new Vec3(box.f_82288_ + hx, box.f_82289_ + hy, box.f_82290_ + hz), end = centre.m_82549_(motion);
        AABB way = grow(new AABB(centre.f_82479_, centre.f_82480_, centre.f_82481_, end.f_82479_, end.f_82480_, end.f_82481_), hx, hy, hz);
        this.m_6034_(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
        this.m_20256_(new Vec3(motion.f_82479_, motion.f_82480_ - gravity, motion.f_82481_));
        // The hit box's centre moving along the motion meets a target's box grown by half the hit box.
        List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class, way, target -> target != owner && target.m_6084_()
                && !hitEntities.contains(target.m_19879_()) && RangeComponent.lineMeets(grow(target.m_20191_(), hx, hy, hz), centre, motion, 1));
        targets.sort(Comparator.comparingDouble(target -> target.m_20182_().m_82554_(from)));
        for (LivingEntity target : targets) {
            onEntityHit(target);
            if (this.isRemoved()) break;
        }
    }

    private static AABB grow(AABB box, double x, double y, double z) {
        return new AABB(box.f_82288_ - x, box.f_82289_ - y, box.f_82290_ - z, box.f_82291_ + x, box.f_82292_ + y, box.f_82293_ + z);
    }

    private void onEntityHit(LivingEntity target) {
        hitEntities.add(target.m_19879_());
        EntityHitResult result = new EntityHitResult(target);
        for (Event<Consumer<EntityHitResult>> event : new ArrayList<>(entityHitEvents)) event.handler().accept(result);
        target.hurt(new DamageSource("projectile", owner), damage);
        if (!passThroughEntities) this.discard();
    }
}
