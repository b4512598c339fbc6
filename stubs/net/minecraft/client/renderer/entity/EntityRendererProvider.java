// Stand-in for the host interface net.minecraft.client.renderer.entity.EntityRendererProvider: makes a renderer from a Context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public Context(EntityModelSet modelSet) {}
    }
}
