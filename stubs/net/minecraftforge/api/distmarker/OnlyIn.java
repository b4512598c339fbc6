// Stand-in for the host class net.minecraftforge.api.distmarker.OnlyIn: the side marker (nothing here reads it).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
