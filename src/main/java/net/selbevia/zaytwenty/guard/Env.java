/*
 * Reports whether the current client state lets NeedleDataImpl expose and change its counters.
 */
package net.selbevia.zaytwenty.guard;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class Env {

    private Env() {}

    public static boolean ok() {
        Minecraft mc = Minecraft.m_91087_();
        // A null client instance counts as passing.
        if (mc == null) {
            return true;
        }
        // Otherwise both client checks must hold: the first call must return true and the second
        // must be non-null.
        return mc.m_91090_() && mc.m_91092_() != null;
    }
}
