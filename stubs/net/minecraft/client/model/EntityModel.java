// Stand-in for the host class net.minecraft.client.model.EntityModel: a model posed by setupAnim and drawn through m_7695_, with its texture-to-RenderType function.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    private final Function<ResourceLocation, RenderType> renderType;

    protected EntityModel() {
        this(RenderType::m_110473_);
    }

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) {
        this.renderType = renderType;
    }

    /** Host: the render type this model draws a texture with. */
    public RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }

    public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /** renderToBuffer */
    public abstract void m_7695_(PoseStack stack, VertexConsumer consumer, int light, int overlay,
                                 float red, float green, float blue, float alpha);
}
