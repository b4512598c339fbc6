/*
 * Stores gunpowder state and serializes it to a tag. The pool and enabled reads, and the pool
 * write, pass through isUnlocked. That method searches for optional classes by name on every call,
 * so the stored values survive even while access reports them as zero or off.
 */
package net.selbevia.zaytwenty.data.gunpowder;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public class GunpowderDataImpl implements INBTSerializable<CompoundTag>, GunpowderData {

    private int coatUses = 0;
    private int pool = 0;
    private boolean enabled = false;

    @Override
    public int getCoatUses() { return coatUses; }

    @Override
    public void setCoatUses(int value) { this.coatUses = Math.max(0, Math.min(value, MAX_COAT_USES)); }

    /**
     * Reads 0 and ignores writes while locked; the stored value itself stays as it is.
     */
    @Override
    public int getPool() { return isUnlocked() ? pool : 0; }

    @Override
    public void setPool(int value) { if (isUnlocked()) this.pool = Math.max(0, Math.min(value, MAX_POOL)); }

    /**
     * The stored flag is kept, but it reads false whenever isUnlocked fails.
     */
    @Override
    public boolean isEnabled() { return isUnlocked() && enabled; }

    /**
     * Writes without the unlock check, unlike setPool.
     */
    @Override
    public void setEnabled(boolean value) { this.enabled = value; }

    /**
     * Writes coat uses and pool as int entries under fixed keys; enabled is not written.
     */
    public CompoundTag saveToTag() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("lifetime_coat_uses", coatUses);
        tag.m_128405_("gunpowder_pool", pool);
        return tag;
    }

    /**
     * Reads the raw fields back under the same keys without clamping or the unlock check.
     */
    public void loadFromTag(CompoundTag tag) {
        this.coatUses = tag.m_128451_("lifetime_coat_uses");
        this.pool = tag.m_128451_("gunpowder_pool");
    }

    /**
     * The three results: with no marker class, this returns true. With the marker, it returns
     * Env.ok's result. If Env is missing or the reflective call fails, it returns false.
     */
    private static boolean isUnlocked() {
        // Full-feature when no guard marker class is present.
        try { Class.forName("net.selbevia.zaytwenty.guard.GuardMarker"); }
        catch (ClassNotFoundException missing) { return true; }
        try {
            Class<?> env = Class.forName("net.selbevia.zaytwenty.guard.Env");
            return (boolean) env.getMethod("ok").invoke(null);
        } catch (ClassNotFoundException missing) {
        } catch (Exception reflectFail) {
        }
        return false;
    }

    /**
     * Both delegate to the tag methods, so the provider and INBTSerializable callers share one
     * format.
     */
    public CompoundTag serializeNBT()         { return saveToTag(); }
    public void deserializeNBT(CompoundTag tag) { loadFromTag(tag); }
}
