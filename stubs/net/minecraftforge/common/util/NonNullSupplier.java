// Stand-in for the host class net.minecraftforge.common.util.NonNullSupplier: a supplier whose value must not be null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
