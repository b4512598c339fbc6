// Stand-in for the host class com.mojang.blaze3d.vertex.VertexConsumer: receives the cubes a model part draws (box in block units, pose, light, overlay, colour).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    /** Host: one cube drawn under the given pose. */
    void addCube(Matrix4f pose, float minX, float minY, float minZ, float maxX, float maxY, float maxZ,
                 int light, int overlay, float red, float green, float blue, float alpha);
}
