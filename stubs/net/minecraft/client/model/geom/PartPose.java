// Stand-in for the host class net.minecraft.client.model.geom.PartPose: a part's offset in pixels.
package net.minecraft.client.model.geom;

public final class PartPose {
    public static final PartPose f_171404_ = new PartPose(0, 0, 0);

    public final float x, y, z;

    private PartPose(float x, float y, float z) {
        this.x = x; this.y = y; this.z = z;
    }

    /** offset */
    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(x, y, z); }
}
