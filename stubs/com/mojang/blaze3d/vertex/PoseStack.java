// Stand-in for the host class com.mojang.blaze3d.vertex.PoseStack: a stack of JOML pose matrices (push/pop, translate, scale, rotate).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    /** pushPose */
    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }

    /** popPose */
    public void m_85849_() {
        if (stack.size() == 1) throw new IllegalStateException("PoseStack popped below its root");
        stack.pop();
    }

    /** scale */
    public void m_85841_(float x, float y, float z) { stack.peek().scale(x, y, z); }

    /** translate */
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }

    /** translate */
    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y, z); }

    /** mulPose */
    public void m_252781_(Quaternionf rotation) { stack.peek().rotate(rotation); }

    /** Host: the current pose (live matrix). */
    public Matrix4f last() { return stack.peek(); }
}
