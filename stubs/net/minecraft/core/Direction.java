// Stand-in for the host class net.minecraft.core.Direction: keeps the six directions.
package net.minecraft.core;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
