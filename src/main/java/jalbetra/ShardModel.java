/*
 * Client model for ShardProjectile in which two crossed slabs form the body and two smaller
 * crossed slabs form a tip, all children of one part named shard. The constructor builds and bakes
 * the mesh, keeping the root and the shard child. setupAnim drives f_104205_ of the shard part
 * from the entity's age, and m_7695_ renders the whole tree from the root.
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
 * Cross-shaped shard with a pointed tip, spinning as it ages.
 */
public class ShardModel extends EntityModel<ShardProjectile> {
    private final ModelPart root;
    private final ModelPart shardPart;

    public ShardModel() {
        super(RenderType::m_110473_);
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition root_def = meshdefinition.m_171576_();

        // Two crossed slabs for the body, two smaller crossed slabs for the tip
        PartDefinition shard = root_def.m_171599_("shard", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // Both body slabs span z from -5 to 5 and cross on the centre axis: slab_h is 5 wide by 1
        // high, and slab_v is 1 wide by 5 high.
        shard.m_171599_("slab_h", CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171488_(-2.5f, -0.5f, -5f,  5f, 1f, 10f, new CubeDeformation(0f)),
            PartPose.f_171404_);

        shard.m_171599_("slab_v", CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171488_(-0.5f, -2.5f, -5f,  1f, 5f, 10f, new CubeDeformation(0f)),
            PartPose.f_171404_);

        // The tip slabs start at z 5, where the body ends, and reach z 8 while only 3 across, so
        // the shard narrows toward positive z.
        shard.m_171599_("tip_h", CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171488_(-1.5f, -0.5f, 5f, 3f, 1f, 3f, new CubeDeformation(0f)),
            PartPose.f_171404_);

        shard.m_171599_("tip_v", CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171488_(-0.5f, -1.5f, 5f, 1f, 3f, 3f, new CubeDeformation(0f)),
            PartPose.f_171404_);

        this.root = LayerDefinition.m_171565_(meshdefinition, 32, 32).m_171564_();
        this.shardPart = this.root.m_171324_("shard");
    }

    @Override
    public void setupAnim(ShardProjectile entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The value grows without bound with age, e.g. 1.0 at 20 ticks and 5.0 at 100 ticks.
        this.shardPart.f_104205_ = ageInTicks * 0.05f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                       int packedLight, int packedOverlay,
                       float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
