/*
 * Holds the two needle counters and writes and reads them as NBT under fixed keys. Every getter
 * and setter is gated by isGuardPassed. That check is worked out again through reflection on each
 * call, so its result can change while the game runs.
 */
package net.selbevia.zaytwenty.data.needle;

import java.lang.reflect.Method;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public class NeedleDataImpl implements INBTSerializable<CompoundTag>, NeedleData {

    /**
     * Both counters start at 0. The only upper bound comes from the interface's increment
     * defaults.
     */
    private int hits = 0;
    private int poisonApplications = 0;

    /**
     * When the guard fails, both getters report 0 and both setters are ignored. The stored fields
     * keep their values, and writeNbt still saves them.
     */
    @Override public int getHits() { return isGuardPassed() ? hits : 0; }
    @Override public void setHits(int hits) { if (isGuardPassed()) this.hits = hits; }

    @Override public int getPoisonApplications() { return isGuardPassed() ? poisonApplications : 0; }
    @Override public void setPoisonApplications(int applications) { if (isGuardPassed()) this.poisonApplications = applications; }

    public CompoundTag writeNbt() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("lifetime_hits", this.hits);
        nbt.m_128405_("lifetime_poison_applications", this.poisonApplications);
        return nbt;
    }

    public void readNbt(CompoundTag nbt) {
        // Reading assigns the fields directly, so unlike the setters it is not blocked by a
        // failing guard.
        this.hits = nbt.m_128451_("lifetime_hits");
        this.poisonApplications = nbt.m_128451_("lifetime_poison_applications");
    }

    // Without the guard classes every value is allowed; otherwise Env.ok() decides via reflection
    private static boolean isGuardPassed() {
        try {
            Class.forName("net.selbevia.zaytwenty.guard.GuardMarker");
        } catch (ClassNotFoundException e) {
            return true;
        }

        try {
            // Env is looked up only once GuardMarker has been found. If Env is absent, or its
            // lookup or call throws anything, access is denied.
            Class<?> env = Class.forName("net.selbevia.zaytwenty.guard.Env");
            Method ok = env.getMethod("ok");
            // ok is static, so it is invoked with a null target. The cast unboxes the returned
            // Boolean.
            return (boolean) ok.invoke(null);
        } catch (ClassNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override public void deserializeNBT(CompoundTag nbt) { readNbt(nbt); }
    @Override public CompoundTag serializeNBT() { return writeNbt(); }
}
