// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.entities.NuProjectileRenderer: draws a projectile's model (or a plain arm box) scaled, tinted, optionally glowing, with its texture or the owner's skin.
package xyz.pixelatedw.mineminenomi.api.entities;

import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class NuProjectileRenderer<T extends NuProjectileEntity> extends EntityRenderer<T> {
    private static final int FULL_BRIGHT = 0xF000F0;
    private final Factory settings;
    private final EntityModel<T> model;

    @SuppressWarnings("unchecked")
    public NuProjectileRenderer(EntityRendererProvider.Context context, Factory settings) {
        super(context);
        this.settings = settings;
        this.model = settings.model != null ? (EntityModel<T>) settings.model.get() : new ArmModel<>();
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource buffers, int light) {
        stack.m_85836_();
        float scale = (float) settings.scale;
        stack.m_85841_(scale, scale, scale);
        model.setupAnim(entity, 0.0F, 0.0F, entity.f_19797_ + partialTick, entity.m_146908_(), entity.m_146909_());
        int packedLight = settings.glowing ? FULL_BRIGHT : light;
        if (settings.useArmSkin && entity.getOwner() instanceof AbstractClientPlayer player) {
            model.m_7695_(stack, buffers.m_6299_(model.renderType(player.m_108560_())), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        model.m_7695_(stack, buffers.m_6299_(model.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.f_118083_,
                settings.red, settings.green, settings.blue, settings.alpha);
        stack.m_85849_();
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return settings.texture;
    }

    /** The plain box drawn when no model was given (a forearm, 4 x 4 x 12 pixels). */
    private static class ArmModel<T extends NuProjectileEntity> extends EntityModel<T> {
        private final ModelPart root;

        ArmModel() {
            MeshDefinition mesh = new MeshDefinition();
            mesh.m_171576_().m_171599_("arm", CubeListBuilder.m_171558_()
                    .m_171488_(-2.0F, -2.0F, -6.0F, 4.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
            this.root = LayerDefinition.m_171565_(mesh, 64, 64).m_171564_();
        }

        @Override
        public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            root.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
            root.f_104203_ = headPitch * ((float) Math.PI / 180F);
        }

        @Override
        public void m_7695_(PoseStack stack, com.mojang.blaze3d.vertex.VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
            root.m_104306_(stack, consumer, light, overlay, red, green, blue, alpha);
        }
    }

    public static class Factory implements EntityRendererProvider<NuProjectileEntity> {
        private ResourceLocation texture = new ResourceLocation("mineminenomi", "textures/models/projectiles/blank.png");
        private float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;
        private double scale = 1.0;
        private Supplier<? extends EntityModel<?>> model;
        private boolean useArmSkin, glowing;

        public Factory setUseArmSkin() { this.useArmSkin = true; return this; }
        public Factory setTexture(ResourceLocation texture) { this.texture = texture; return this; }
        public Factory setColor(float red, float green, float blue) { return setColor(red, green, blue, this.alpha); }

        public Factory setColor(float red, float green, float blue, float alpha) {
            this.red = red; this.green = green; this.blue = blue; this.alpha = alpha;
            return this;
        }

        public Factory setScale(double scale) { this.scale = scale; return this; }
        public Factory setModel(Supplier<? extends EntityModel<?>> model) { this.model = model; return this; }
        public Factory setGlowing() { this.glowing = true; return this; }

        @Override
        public EntityRenderer<NuProjectileEntity> create(EntityRendererProvider.Context context) {
            return new NuProjectileRenderer<>(context, this);
        }
    }
}
