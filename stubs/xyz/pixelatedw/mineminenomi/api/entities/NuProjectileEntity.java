// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity: a projectile with owner, damage, life, gravity, collision sizes, pass-through flags, armor piercing and prioritised tick/entity-hit events.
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

public class NuProjectileEntity extends Projectile {
    /** Events run in ascending priority, then in the order added. */
    private record Event<H>(int priority, H handler) {}

    private final List<Event<Runnable>> tickEvents = new ArrayList<>();
    private final List<Event<Consumer<EntityHitResult>>> entityHitEvents = new ArrayList<>();
    private final Set<Integer> hitEntities = new HashSet<>();
    private LivingEntity owner;
    private IAbility ability;
    private float damage;
    private float gravity = 0.01F;
    private float armorPiercing;
    private int maxLife = 64;
    private int life;
    private double entityBoxX, entityBoxY, entityBoxZ;
    private double blockBoxX, blockBoxY, blockBoxZ;
    private boolean passThroughEntities, passThroughBlocks;

    public NuProjectileEntity(EntityType<? extends NuProjectileEntity> type, Level level) {
        super(type, level);
    }

    public NuProjectileEntity(EntityType<? extends NuProjectileEntity> type, Level level, LivingEntity owner, IAbility ability) {
        this(type, level);
        this.owner = owner;
        this.ability = ability;
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
    }

    public void setDamage(float damage) { this.damage = damage; }
    public void setMaxLife(int maxLife) { this.maxLife = maxLife; }
    public void setGravity(float gravity) { this.gravity = gravity; }
    public void setArmorPiercing(float armorPiercing) { this.armorPiercing = armorPiercing; }
    public void setPassThroughEntities() { this.passThroughEntities = true; }
    public void setPassThroughBlocks() { this.passThroughBlocks = true; }

    public void setEntityCollisionSize(double size) { setEntityCollisionSize(size, size, size); }

    public void setEntityCollisionSize(double x, double y, double z) {
        this.entityBoxX = x; this.entityBoxY = y; this.entityBoxZ = z;
    }

    public void setBlockCollisionSize(double x, double y, double z) {
        this.blockBoxX = x; this.blockBoxY = y; this.blockBoxZ = z;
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
    public IAbility getAbility() { return ability; }
    public float getDamage() { return damage; }
    public float getGravity() { return gravity; }
    public float getArmorPiercing() { return armorPiercing; }
    public int getMaxLife() { return maxLife; }
    public int getLife() { return life; }
    public boolean isPassThroughEntities() { return passThroughEntities; }
    public boolean isPassThroughBlocks() { return passThroughBlocks; }
    public double[] getBlockCollisionSize() { return new double[] {blockBoxX, blockBoxY, blockBoxZ}; }

    /** The box used against entities: the entity collision size around the centre, else the entity's own box. */
    public AABB getEntityHitBox() {
        if (entityBoxX <= 0 && entityBoxY <= 0 && entityBoxZ <= 0) return this.m_20191_();
        double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
        return new AABB(x - entityBoxX / 2, y - entityBoxY / 2, z - entityBoxZ / 2, x + entityBoxX / 2, y + entityBoxY / 2, z + entityBoxZ / 2);
    }

    @Override
    public void tick() {
        super.tick();
        if (++life > maxLife) {
            this.discard();
            return;
        }
        for (Event<Runnable> event : new ArrayList<>(tickEvents)) event.handler().run();
        if (this.isRemoved()) return;
        Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        this.m_20256_(new Vec3(motion.f_82479_, motion.f_82480_ - gravity, motion.f_82481_));
        List<LivingEntity> targets = new ArrayList<>(this.m_9236_().m_6443_(LivingEntity.class, getEntityHitBox(),
                target -> target != owner && target.m_6084_() && !hitEntities.contains(target.m_19879_())));
        targets.sort(Comparator.comparingDouble(target -> target.m_20270_(this)));
        for (LivingEntity target : targets) {
            onEntityHit(target);
            if (this.isRemoved()) break;
        }
    }

    private void onEntityHit(LivingEntity target) {
        hitEntities.add(target.m_19879_());
        EntityHitResult result = new EntityHitResult(target);
        for (Event<Consumer<EntityHitResult>> event : new ArrayList<>(entityHitEvents)) event.handler().accept(result);
        target.hurt(new DamageSource("projectile", owner), damage);
        if (!passThroughEntities) this.discard();
    }
}
