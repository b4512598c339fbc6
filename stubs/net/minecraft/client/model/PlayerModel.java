// Stand-in for the host class net.minecraft.client.model.PlayerModel: a player's body, arms and sleeves, plain boxes baked from its own mesh.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> implements ArmedModel, HeadedModel {
    public final ModelPart f_102810_;   // body
    public final ModelPart f_102811_;   // right arm
    public final ModelPart f_102812_;   // left arm
    public final ModelPart f_103375_;   // right sleeve
    public final ModelPart f_103374_;   // left sleeve

    public PlayerModel(ModelPart root) {
        this.f_102810_ = root.m_171324_("body");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
        this.f_103375_ = root.m_171324_("right_sleeve");
        this.f_103374_ = root.m_171324_("left_sleeve");
    }

    /** Body 8x12x4, arms 4 (slim 3) wide at the shoulders, sleeves the arms grown by 0.25. */
    public static MeshDefinition createMesh(boolean slim) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float arm = slim ? 3.0F : 4.0F;
        root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171488_(-4, 0, -2, 8, 12, 4, new CubeDeformation(0)), PartPose.f_171404_);
        for (int side = 0; side < 2; side++) {
            String name = side == 0 ? "right_" : "left_";
            float x = side == 0 ? -arm + 1 : -1;
            // Both arm widths share a shoulder offset of y 2 here, while the game's own player
            // mesh lowers slim arms to y 2.5.
            PartPose pose = PartPose.m_171419_(side == 0 ? -5 : 5, 2, 0);
            root.m_171599_(name + "arm", CubeListBuilder.m_171558_()
                    .m_171488_(x, -2, -2, arm, 12, 4, new CubeDeformation(0)), pose);
            root.m_171599_(name + "sleeve", CubeListBuilder.m_171558_()
                    .m_171488_(x, -2, -2, arm, 12, 4, new CubeDeformation(0.25F)), pose);
        }
        return mesh;
    }

    /**
     * An empty pose step: the game's PlayerModel swings its arms and legs from these arguments,
     * while this stub leaves every part where the mesh put it.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer consumer, int light, int overlay,
                        float red, float green, float blue, float alpha) {
        for (ModelPart part : new ModelPart[] {f_102810_, f_102811_, f_102812_, f_103375_, f_103374_}) {
            part.m_104306_(stack, consumer, light, overlay, red, green, blue, alpha);
        }
    }
}
