// Stand-in for the host class net.minecraft.world.level.block.entity.BlockEntityType: only a registry type here.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> {}
