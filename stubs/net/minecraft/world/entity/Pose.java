// Stand-in for the host class net.minecraft.world.entity.Pose: keeps the standing pose.
package net.minecraft.world.entity;

public enum Pose { STANDING }
