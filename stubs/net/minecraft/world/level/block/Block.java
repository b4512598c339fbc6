// Stand-in for the host class net.minecraft.world.level.block.Block: only a registry type here.
package net.minecraft.world.level.block;

public class Block {}
