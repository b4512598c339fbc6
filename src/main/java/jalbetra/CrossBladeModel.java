/*
 * Client-side entity model for CrossBladeProjectile. The constructor builds a mesh with a "blade"
 * part holding two crossed bars, bakes it with a 32 by 32 texture size, and keeps both the baked
 * root and the blade child. setupAnim turns the blade in proportion to the entity's age, and the
 * render method draws the whole root, so the blade is drawn with that rotation.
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
 * Two thin blades crossed in an X, turning about its flight axis as it ages.
 */
public class CrossBladeModel extends EntityModel<CrossBladeProjectile> {
    private final ModelPart root;
    private final ModelPart bladePart;

    public CrossBladeModel() {
        super(RenderType::m_110473_);
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition blade = meshdefinition.m_171576_().m_171599_("blade", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // Both bars read texture offset 0,0, so they sample the same texture area. Each is 12 long
        // and 1 thick, running from -6 to 6, so they cross at the origin.
        blade.m_171599_("blade_h", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6f, -0.5f, -0.5f, 12f, 1f, 1f, new CubeDeformation(0f)), PartPose.f_171404_);
        blade.m_171599_("blade_v", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5f, -6f, -0.5f, 1f, 12f, 1f, new CubeDeformation(0f)), PartPose.f_171404_);
        // The layer is baked with a 32 by 32 texture size. The child is then looked up by name,
        // which has to match the "blade" used above.
        this.root = LayerDefinition.m_171565_(meshdefinition, 32, 32).m_171564_();
        this.bladePart = this.root.m_171324_("blade");
    }

    @Override
    public void setupAnim(CrossBladeProjectile entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The value grows by 0.25 per tick of age, so at 20 ticks it is 5.0. Only this one value
        // of the blade is set.
        this.bladePart.f_104205_ = ageInTicks * 0.25f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                       int packedLight, int packedOverlay,
                       float red, float green, float blue, float alpha) {
        // Drawing the root also draws the blade child with the value setupAnim last set.
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
