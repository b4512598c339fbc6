/*
 * Client model that draws one part named "aura" and animates it. createBodyLayer builds the mesh
 * and the constructor fetches that named child. setupAnim turns ageInTicks, measured against
 * limbSwing, into a tilt value that drives the part's pose fields plus small sine sways. The
 * render override draws the part inside a pushed pose with a pulsing scale.
 */
package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AuraModel extends EntityModel<LivingEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jalbetra", "aura"), "main");
    private final ModelPart auraPart;

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.m_171576_().m_171599_("aura", 
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-10.0F, -17.0F, -8.0F, 20.0F, 20.0F, 0.0F, 
                    new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 20.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }
    /**
     * Uses the child name added in createBodyLayer, so both strings must match.
     */
    public AuraModel(ModelPart root) {
        this.auraPart = root.m_171324_("aura");
    }
    

    @Override
    public void setupAnim(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        // limbSwing acts as the full span of the animation: with ageInTicks 30 and limbSwing 20,
        // time is 10, percentage 50 and the tilt value 10; until ageInTicks passes limbSwing, time
        // is ageInTicks itself.
        float time = ageInTicks > limbSwing ? ageInTicks - limbSwing : ageInTicks;
        float percentage = time * (100.0f / limbSwing);
        
        float maxTiltBack = 20.0f; 
        float currentTiltValue = (percentage * 0.01f) * maxTiltBack;

        // Height, rotations and tilt drift with the tilt value plus a slow sine sway
        auraPart.f_104201_ = 55.0f + currentTiltValue + (float)Math.sin(ageInTicks * 0.1f) * 2.0f;
        
        auraPart.f_104204_ = -currentTiltValue * 0.2f + (float)Math.sin(ageInTicks * 0.05f) * 0.2f;
                
        // The branch switches at a tilt of 8: just below it the value is about -0.4, and at 8 it
        // jumps to about -0.25 plus a cosine sway of up to 0.2.
        if (currentTiltValue < 8.0f) {
            auraPart.f_104205_ = 0.4f - currentTiltValue * 0.1f;
        } else {
            auraPart.f_104205_ = -0.3f + (currentTiltValue - 7.0f) * 0.053f + (float)Math.cos(ageInTicks * 0.03f) * 0.2f;
        }
        
        // Starts near 0.87 radians and falls by 1 as percentage goes from 0 to 100, minus
        // limbSwingAmount; at percentage 100 with no swing it sits near -0.13 plus a 0.1 sway.
        auraPart.f_104203_ = (float) Math.toRadians(50) - percentage * 0.01f 
                - limbSwingAmount + (float)Math.sin(ageInTicks * 0.07f) * 0.1f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        
        // Scale swings between 0.95 and 1.05 on wall-clock time, in a cycle of about 1.26 seconds;
        // the push and pop keep it from reaching later draws.
        float scale = 1.0f + (float)Math.sin(System.currentTimeMillis() * 0.005) * 0.05f;
        poseStack.m_85841_(scale, scale, scale);
        
        auraPart.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        
        poseStack.m_85849_();
    }
}
