// Stand-in for the host class net.minecraft.core.Registry: a marker type for registry keys.
package net.minecraft.core;

public interface Registry<T> {}
