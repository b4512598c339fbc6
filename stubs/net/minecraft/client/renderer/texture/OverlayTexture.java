// Stand-in for the host class net.minecraft.client.renderer.texture.OverlayTexture: packs overlay coordinates (u low, v high 16 bits).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: u 0, v 10. */
    public static final int f_118083_ = pack(0, 10);

    public static int pack(int u, int v) { return u | v << 16; }
}
