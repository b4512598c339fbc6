// Stand-in for the host class net.minecraft.Util: keeps the millisecond clock.
package net.minecraft;

public class Util {
    public static long m_137550_() { return System.nanoTime() / 1_000_000L; }
}
