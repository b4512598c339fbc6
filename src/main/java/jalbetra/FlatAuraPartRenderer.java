/*
 * Defines and draws a single flat aura sheet. createBodyLayer supplies the mesh for
 * LAYER_LOCATION. The constructor takes the baked root of that layer and keeps its "sheet" child,
 * so the part name must match the one used in createBodyLayer. renderToBuffer only draws that
 * sheet with the colour and alpha it is given.
 */
package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * One flat aura sheet with no animation of its own; FlatAuraLayer poses and scales it.
 */
public class FlatAuraPartRenderer {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jalbetra", "flat_aura"), "main");
    private final ModelPart sheet;

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The box is 16 wide, 16 tall and 0 deep. Posed at y 16 with its y running from -16 to 0,
        // it spans model heights 0 to 16, its bottom edge on the pivot.
        meshdefinition.m_171576_().m_171599_("sheet",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-8.0F, -16.0F, 0.0F, 16.0F, 16.0F, 0.0F,
                    new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 16.0F, 0.0F));

        // A 16 by 16 by 0 box needs 2 × (16 + 0) = 32 texels across and 0 + 16 = 16 down, which is
        // this 32 by 16 texture size.
        return LayerDefinition.m_171565_(meshdefinition, 32, 16);
    }

    public FlatAuraPartRenderer(ModelPart root) {
        this.sheet = root.m_171324_("sheet");
    }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        sheet.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
