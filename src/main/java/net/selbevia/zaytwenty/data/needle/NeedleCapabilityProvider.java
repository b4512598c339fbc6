/*
 * Attaches one NeedleDataImpl to its holder and answers queries for NeedleCapabilities.CAPABILITY
 * only. It saves and restores the two counters through the implementation's NBT methods.
 */
package net.selbevia.zaytwenty.data.needle;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NeedleCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    private final NeedleDataImpl data = new NeedleDataImpl();
    /**
     * Built once, so every query returns the same wrapper around the same data instance.
     */
    private final LazyOptional<NeedleData> lazyOptional = LazyOptional.of(() -> data);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction direction) {
        // Any other capability gets an empty LazyOptional.
        return NeedleCapabilities.CAPABILITY.orEmpty(capability, lazyOptional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return this.data.writeNbt();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.data.readNbt(nbt);
    }
}
