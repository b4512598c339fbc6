/*
 * Describes an entity's gunpowder state: lifetime coat uses capped at 500, a pool capped at 1000
 * and an enabled flag. Default methods build increments and spending on the abstract getters and
 * setters.
 */
package net.selbevia.zaytwenty.data.gunpowder;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;

public interface GunpowderData {

    int MAX_COAT_USES = 500;
    int MAX_POOL = 1000;

    int getCoatUses();
    void setCoatUses(int value);
    /**
     * At 500, further calls leave the value at 500.
     */
    default void addCoatUse() {
        setCoatUses(Math.min(getCoatUses() + 1, MAX_COAT_USES));
    }

    int getPool();
    void setPool(int value);
    /**
     * The sum is capped at MAX_POOL here; the low bound is left to setPool.
     */
    default void addPool(int amount) {
        setPool(Math.min(getPool() + amount, MAX_POOL));
    }
    /**
     * All-or-nothing: pool 30 with amount 50 returns false and keeps 30, while amount 20 leaves 10
     * and returns true.
     */
    default boolean consumePool(int amount) {
        if (getPool() < amount) return false;
        setPool(getPool() - amount);
        return true;
    }

    boolean isEnabled();
    void setEnabled(boolean value);

    /**
     * Resolves the capability the same way as GunpowderCapability.getGunpowder.
     */
    static Optional<GunpowderData> find(LivingEntity entity) {
        return entity.getCapability(GunpowderCapability.CAPABILITY).resolve();
    }
}
