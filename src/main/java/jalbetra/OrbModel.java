/*
 * Builds an orb mesh in code and rolls it from the entity's age. Three boxes share one "orb" part
 * and one centre: a 6-unit cube, an 8 by 4 by 4 bar and a 4 by 8 by 4 bar. The outline therefore
 * reaches 4 units out along x and y but only 3 along z. All three map from texture offset 0,0 of a
 * 32 by 32 sheet. setupAnim turns the orb part, and the render method draws the baked root.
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
 * Round orb: three crossed boxes of the same size, rolling as it ages.
 */
public class OrbModel extends EntityModel<OrbProjectile> {
    private final ModelPart root;
    /**
     * Kept apart from the root so setupAnim can roll the orb without a lookup by name on every
     * frame.
     */
    private final ModelPart orbPart;

    public OrbModel() {
        super(RenderType::m_110473_);
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition orb = meshdefinition.m_171576_().m_171599_("orb", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        orb.m_171599_("core", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3f, -3f, -3f, 6f, 6f, 6f, new CubeDeformation(0f)), PartPose.f_171404_);
        orb.m_171599_("wide", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4f, -2f, -2f, 8f, 4f, 4f, new CubeDeformation(0f)), PartPose.f_171404_);
        orb.m_171599_("tall", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2f, -4f, -2f, 4f, 8f, 4f, new CubeDeformation(0f)), PartPose.f_171404_);
        this.root = LayerDefinition.m_171565_(meshdefinition, 32, 32).m_171564_();
        this.orbPart = this.root.m_171324_("orb");
    }

    @Override
    public void setupAnim(OrbProjectile entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Set from age, not added to, so the angle depends only on ageInTicks. At 0.1 radians per
        // tick a full roll takes about 63 ticks (2π ÷ 0.1 ≈ 62.8).
        this.orbPart.f_104203_ = ageInTicks * 0.1f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                       int packedLight, int packedOverlay,
                       float red, float green, float blue, float alpha) {
        // Draws the root, and through it the rolled orb part.
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
