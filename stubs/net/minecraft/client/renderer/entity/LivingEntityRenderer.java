// Stand-in for the host class net.minecraft.client.renderer.entity.LivingEntityRenderer: a model plus layers; render poses and draws the model, then each layer through m_6494_.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public M getModel() { return model; }

    /** addLayer */
    public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    public List<RenderLayer<T, M>> getLayers() { return layers; }

    /** getOverlayCoords: u from the white flash (0..1 -> 0..15), v 3 while dead (red) else 10. */
    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
        // Red shows only at zero health here; the game uses it while the entity is hurt or dying.
        return OverlayTexture.pack((int) (whiteOverlayProgress * 15.0F), entity.getHealth() <= 0.0F ? 3 : 10);
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource buffers, int light) {
        float ageInTicks = entity.f_19797_ + partialTick;
        float netHeadYaw = entity.m_146908_() - entity.f_20883_;
        float headPitch = entity.m_146909_();
        int overlay = m_115338_(entity, 0.0F);
        stack.m_85836_();
        // Limb swing inputs are fixed at zero, and no body rotation, scaling or RenderLivingEvent
        // happens as in the game.
        model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch);
        model.m_7695_(stack, buffers.m_6299_(model.renderType(getTextureLocation(entity))), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(stack, buffers, light, entity, 0.0F, 0.0F, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        stack.m_85849_();
    }
}
