/*
 * Builds a textured model on a 32 by 32 sheet whose single spiral group holds four thin boxes, and
 * turns that group about the Z axis as the entity ages. The constructor bakes the mesh into root
 * and keeps a handle on the group. setupAnim writes the group's rotation each frame, and m_7695_
 * draws the whole tree from root, so the four boxes follow the group's turn.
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
 * Spiral: four boxes stepping round the flight axis, twisting as it ages.
 */
public class SpiralModel extends EntityModel<SpiralProjectile> {
    private final ModelPart root;
    private final ModelPart spiralPart;

    public SpiralModel() {
        super(RenderType::m_110473_);
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition spiral = meshdefinition.m_171576_().m_171599_("spiral", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // The four steps fill consecutive two-deep slices along Z from -4 to 4 and point left, up,
        // right and down in turn. step_1 spans x -3 to 0, step_2 y 0 to 3, step_3 x 0 to 3, and
        // step_4 y -3 to 0. All four read the same texture corner at 0,0.
        spiral.m_171599_("step_1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3f, -0.5f, -4f, 3f, 1f, 2f, new CubeDeformation(0f)), PartPose.f_171404_);
        spiral.m_171599_("step_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5f, 0f, -2f, 1f, 3f, 2f, new CubeDeformation(0f)), PartPose.f_171404_);
        spiral.m_171599_("step_3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0f, -0.5f, 0f, 3f, 1f, 2f, new CubeDeformation(0f)), PartPose.f_171404_);
        spiral.m_171599_("step_4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5f, -3f, 2f, 1f, 3f, 2f, new CubeDeformation(0f)), PartPose.f_171404_);
        this.root = LayerDefinition.m_171565_(meshdefinition, 32, 32).m_171564_();
        // This name must match the child created above for the lookup to find the group.
        this.spiralPart = this.root.m_171324_("spiral");
    }

    @Override
    public void setupAnim(SpiralProjectile entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // 0.2 radians per tick means one full turn takes about 31.4 ticks (2π / 0.2). The angle is
        // assigned from age rather than added to, so it does not build up across frames.
        this.spiralPart.f_104205_ = ageInTicks * 0.2f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                       int packedLight, int packedOverlay,
                       float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
