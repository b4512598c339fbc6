// Stand-in for the host class net.minecraft.world.entity.Pose: keeps the body poses.
package net.minecraft.world.entity;

public enum Pose { STANDING, CROUCHING, SWIMMING, SLEEPING }
