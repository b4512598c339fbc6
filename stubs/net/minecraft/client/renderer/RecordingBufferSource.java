// Stand-in for the buffer source that the host's renderer hands to render layers (a MultiBufferSource); records every drawn cube in order.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class RecordingBufferSource implements MultiBufferSource {
    /** One cube: box in block units under a copy of the pose it was drawn with. */
    public record DrawRecord(RenderType type, Matrix4f pose, float minX, float minY, float minZ,
                             float maxX, float maxY, float maxZ, int light, int overlay,
                             float red, float green, float blue, float alpha) {}

    public final List<DrawRecord> draws = new ArrayList<>();

    @Override
    public VertexConsumer m_6299_(RenderType type) {
        return (pose, x1, y1, z1, x2, y2, z2, light, overlay, r, g, b, a) ->
                draws.add(new DrawRecord(type, new Matrix4f(pose), x1, y1, z1, x2, y2, z2, light, overlay, r, g, b, a));
    }
}
