// Stand-in for the host class net.minecraft.client.model.geom.ModelPart: a posed part with cubes and named children; render records each cube into the VertexConsumer.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    /** A box in pixels (already grown by its deformation), with its texture offset. */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, int u, int v) {}

    public float f_104200_, f_104201_, f_104202_;   // x, y, z offset in pixels
    public float f_104203_, f_104204_, f_104205_;   // xRot, yRot, zRot in radians
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void setPose(PartPose pose) {
        f_104200_ = pose.x; f_104201_ = pose.y; f_104202_ = pose.z;
    }

    /** translateAndRotate: offset in pixels (1/16 block), then rotations Z, Y, X. */
    public void m_104299_(PoseStack stack) {
        stack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            stack.last().rotateZYX(f_104205_, f_104204_, f_104203_);
        }
    }

    /** render: this part's cubes and then its children's, each under this part's pose. */
    public void m_104306_(PoseStack stack, VertexConsumer consumer, int light, int overlay,
                          float red, float green, float blue, float alpha) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) return;
        stack.m_85836_();
        m_104299_(stack);
        for (Cube c : cubes) {
            consumer.addCube(stack.last(), c.minX / 16.0F, c.minY / 16.0F, c.minZ / 16.0F,
                    c.maxX / 16.0F, c.maxY / 16.0F, c.maxZ / 16.0F, light, overlay, red, green, blue, alpha);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(stack, consumer, light, overlay, red, green, blue, alpha);
        }
        stack.m_85849_();
    }
}
