// Stand-in for the host interface net.minecraft.client.renderer.entity.RenderLayerParent: a renderer that owns layers and their parent model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    M getModel();
}
