// Stand-in for the host class net.minecraft.client.renderer.RecordingBufferSource: the host's buffer source; records every drawn cube, in order and per RenderType.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class RecordingBufferSource implements MultiBufferSource {
    /** One cube: box in block units under a copy of the pose it was drawn with. */
    public record DrawRecord(RenderType type, Matrix4f pose, float minX, float minY, float minZ,
                             float maxX, float maxY, float maxZ, int light, int overlay,
                             float red, float green, float blue, float alpha) {
        /** The cube's centre after the pose. */
        public Vector3f center() {
            return pose.transformPosition(new Vector3f((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2));
        }
    }

    public final List<DrawRecord> draws = new ArrayList<>();
    private final Map<RenderType, List<DrawRecord>> byType = new LinkedHashMap<>();

    @Override
    public VertexConsumer m_6299_(RenderType type) {
        List<DrawRecord> list = byType.computeIfAbsent(type, t -> new ArrayList<>());
        return (pose, x1, y1, z1, x2, y2, z2, light, overlay, r, g, b, a) -> {
            DrawRecord record = new DrawRecord(type, new Matrix4f(pose), x1, y1, z1, x2, y2, z2, light, overlay, r, g, b, a);
            list.add(record);
            draws.add(record);
        };
    }

    /** Draws made through the buffer of this render type (empty if none). */
    public List<DrawRecord> drawsOf(RenderType type) { return byType.getOrDefault(type, List.of()); }

    /** Each render type asked for, in first-asked order, with its draws. */
    public Map<RenderType, List<DrawRecord>> byType() { return byType; }
}
