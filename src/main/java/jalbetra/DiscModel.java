/*
 * Builds a flat disc mesh in code and spins it from the entity's age. Two plates, each 1 unit
 * thick, sit under one "disc" part and overlap at right angles: one 10 by 6, the other 6 by 10.
 * Together they give a plus-shaped outline filled at the centre. Both map from texture offset 0,0
 * of a 32 by 32 sheet. setupAnim sets the disc part's angle, and the render method draws the whole
 * baked root.
 */
package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

/**
 * Flat round disc, spinning flat as it ages.
 */
public class DiscModel extends EntityModel<DiscProjectile> {
    private final ModelPart root;
    /**
     * Held apart from the root so setupAnim can turn the disc without a lookup by name on every
     * frame.
     */
    private final ModelPart discPart;

    public DiscModel() {
        super(RenderType::m_110473_);
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition disc = meshdefinition.m_171576_().m_171599_("disc", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        disc.m_171599_("plate", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5f, -0.5f, -3f, 10f, 1f, 6f, new CubeDeformation(0f)), PartPose.f_171404_);
        disc.m_171599_("plate_cross", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3f, -0.5f, -5f, 6f, 1f, 10f, new CubeDeformation(0f)), PartPose.f_171404_);
        this.root = LayerDefinition.m_171565_(meshdefinition, 32, 32).m_171564_();
        this.discPart = this.root.m_171324_("disc");
    }

    @Override
    public void setupAnim(DiscProjectile entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Assigned from age rather than added to, so the angle depends only on ageInTicks. At 0.3
        // radians per tick, one full turn takes about 21 ticks (2π ÷ 0.3 ≈ 20.9).
        this.discPart.f_104204_ = ageInTicks * 0.3f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                       int packedLight, int packedOverlay,
                       float red, float green, float blue, float alpha) {
        // Draws the root, and through it the turned disc part, with the light, overlay and colour
        // passed in.
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
