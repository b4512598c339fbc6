/*
 * Adds an AwakeningSmokeLayer to every MorphRenderer once its constructor finishes. The renderer
 * is cast to LivingEntityRendererAccessor so that the layer goes in through that invoker's
 * addLayer.
 */
package net.selbevia.zaytwenty.mixins;

import jalbetra.AwakeningSmokeLayer;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.renderers.morphs.MorphRenderer;

@Mixin(value = MorphRenderer.class, remap = false)
public abstract class MorphRendererMixin<T extends LivingEntity,
        M extends EntityModel<T> & ArmedModel & HeadedModel> {

    @Inject(method = "<init>", at = @At("TAIL"))
    private void zaytwenty$addZoanAwakenLayer(EntityRendererProvider.Context context,
                                               MorphInfo morph,
                                               M entityModel,
                                               CallbackInfo info) {
        ((LivingEntityRendererAccessor) this).zaytwenty$addLayer(
                new AwakeningSmokeLayer<>((RenderLayerParent) (MorphRenderer) (Object) this));
    }
}
