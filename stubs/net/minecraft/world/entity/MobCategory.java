// Stand-in for the host class net.minecraft.world.entity.MobCategory: keeps the spawn categories.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, MISC }
