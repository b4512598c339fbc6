// Stand-in for the host class net.minecraft.core.Direction: a side type (the project passes none).
package net.minecraft.core;

public enum Direction {}
