// Stand-in for the host class xyz.pixelatedw.mineminenomi.renderers.morphs.MorphRenderer: a living-entity renderer drawing a morph's model with the morph's texture.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class MorphRenderer<T extends LivingEntity, M extends EntityModel<T> & ArmedModel & HeadedModel> extends LivingEntityRenderer<T, M> {
    private final MorphInfo info;

    public MorphRenderer(EntityRendererProvider.Context context, MorphInfo info, M model) {
        super(context, model, 0.5F);
        this.info = info;
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return info.getTexture();
    }
}
