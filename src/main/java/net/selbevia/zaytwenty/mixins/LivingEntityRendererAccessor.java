/*
 * Exposes LivingEntityRenderer's addLayer so that other mixins can add render layers to renderers
 * they do not own. remap true lets the invoker name be mapped to the runtime method name.
 */
package net.selbevia.zaytwenty.mixins;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererAccessor<T extends LivingEntity, M extends EntityModel<T>> {

    @Invoker(value = "addLayer", remap = true)
    boolean zaytwenty$addLayer(RenderLayer<T, M> layer);
}
