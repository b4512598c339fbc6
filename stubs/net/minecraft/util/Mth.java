// Stand-in for the host class net.minecraft.util.Mth: keeps float sine and cosine.
package net.minecraft.util;

public final class Mth {
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }

    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
}
