/*
 * Attaches one GunpowderDataImpl to its owner and hands it out through a LazyOptional. The Forge
 * capability lookup uses this handle, and the save calls delegate to the data's tag methods.
 */
package net.selbevia.zaytwenty.data.gunpowder;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GunpowderCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    private final GunpowderDataImpl data = new GunpowderDataImpl();
    /**
     * Created once and shared by every request for this provider's data, until invalidate empties
     * it.
     */
    private final LazyOptional<GunpowderData> optional = LazyOptional.of(() -> data);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Gives the data only when cap is the gunpowder capability and an empty result otherwise;
        // side is ignored.
        return GunpowderCapability.CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        // Only coat uses and pool are written, so enabled is not saved and stays at its field
        // default after a load.
        return data.saveToTag();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        data.loadFromTag(nbt);
    }

    public void invalidate() {
        optional.invalidate();
    }
}
