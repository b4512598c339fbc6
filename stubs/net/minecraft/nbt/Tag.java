// Stand-in for the host class net.minecraft.nbt.Tag: keeps the tag type id and copying.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();
}
