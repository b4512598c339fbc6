// Stand-in for the host class net.minecraft.world.entity.Entity: id, position, rotation, motion, size, fire, persistent data and attached capabilities.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private int id = NEXT_ID.incrementAndGet();
    private final EntityType<?> type;
    private final Level level;
    /**
     * This UUID is built from the numeric id and the random source below is seeded with the id, so
     * both repeat between runs; the game draws a random UUID and an unseeded source.
     */
    protected UUID uuid = UUID.nameUUIDFromBytes(("entity-" + id).getBytes(StandardCharsets.UTF_8));
    private final RandomSource random = RandomSource.create(id);
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround;
    private int fireTicks;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private boolean removed;
    private CompoundTag persistentData;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private boolean capsValid = true;
    public int f_19797_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = defaultDimensions();
        this.eyeHeight = defaultEyeHeight(dimensions);
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        // Map.copyOf drops attach order, so when two providers offer one capability, which
        // getCapability returns is not fixed; the game asks them in attach order.
        this.capabilities = Map.copyOf(event.getCapabilities());
    }

    private EntityDimensions defaultDimensions() { return EntityDimensions.m_20395_(type.getWidth(), type.getHeight()); }

    private static float defaultEyeHeight(EntityDimensions dims) { return dims.f_20378_ * 0.85f; }

    // --- identity and level ---
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }

    public void tick() {
        // Only age and the fire countdown advance here; the game's tick also moves the entity and
        // deals fire damage.
        f_19797_++;
        if (fireTicks > 0) fireTicks--;
    }

    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean m_6084_() { return !removed; }

    // --- position and rotation ---
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + eyeHeight; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** Unit vector for a pitch and yaw in degrees (yaw 0 faces +z, pitch 90 faces down). */
    public static Vec3 directionFromRotation(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * partialTick is ignored and the current rotation used; the game blends previous and current
     * rotation by it.
     */
    public Vec3 m_20252_(float partialTick) { return directionFromRotation(xRot, yRot); }
    public Vec3 m_20154_() { return m_20252_(1.0f); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public boolean m_20096_() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public double m_20270_(Entity other) { return m_20182_().m_82554_(other.m_20182_()); }

    // --- fire ---
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public int m_20094_() { return fireTicks; }

    // --- size ---
    public Pose m_20089_() { return Pose.STANDING; }
    public EntityDimensions getDimensions() { return dimensions; }
    public float getEyeHeight() { return eyeHeight; }
    public float m_20206_() { return dimensions.f_20378_; }

    public AABB m_20191_() {
        double hw = dimensions.f_20377_ / 2.0;
        return new AABB(x - hw, y, z - hw, x + hw, y + dimensions.f_20378_, z + hw);
    }

    /** Recomputes size and eye height: starts from the type's size and lets the Size event change it. */
    public void m_6210_() {
        EntityDimensions base = defaultDimensions();
        EntityEvent.Size event = new EntityEvent.Size(this, Pose.STANDING, base, defaultEyeHeight(base));
        MinecraftForge.EVENT_BUS.post(event);
        this.dimensions = event.getNewSize();
        this.eyeHeight = event.getNewEyeHeight();
    }

    // --- persistent data and capabilities ---
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            // The side argument is dropped and each provider gets null, unlike the game, which
            // passes the side on.
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    public void reviveCaps() { capsValid = true; }
    public void invalidateCaps() { capsValid = false; }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s) caps.m_128365_(key.toString(), s.serializeNBT());
        });
        // Only ForgeCaps and ForgeData are written, ForgeData even when empty; the game also saves
        // position, motion, rotation and UUID, and skips ForgeData when none exists.
        tag.m_128365_("ForgeCaps", caps);
        tag.m_128365_("ForgeData", getPersistentData().copy());
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            Tag saved = caps.get(key.toString());
            if (saved != null && provider instanceof INBTSerializable<?> s) ((INBTSerializable<Tag>) s).deserializeNBT(saved);
        });
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").copy();
    }
}
