/*
 * Draws nothing for ArmorPiercingProjectile entities, so they exist and collide in the world while
 * staying unseen. Only the texture getter returns a value, and that value is a fixed resource
 * path.
 */
package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.selbevia.zaytwenty.JalbeTra;

/**
 * Renderer for our custom projectiles that we want to be invisible.
 */
public class EmptyEntityRenderer extends EntityRenderer<ArmorPiercingProjectile> {

    /**
     * Built once from the mod id. It exists only because getTextureLocation must return a
     * location; render never draws it.
     */
    private static final ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(
            JalbeTra.MODID, "textures/entity/empty.png");

    public EmptyEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The body is empty and super.render is not called, so no drawing happens for this entity.
     */
    @Override
    public void render(ArmorPiercingProjectile entity, float entityYaw, float partialTicks, 
                      PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Don't render anything
    }

    /**
     * Returns the same static location for every entity.
     */
    @Override
    public ResourceLocation getTextureLocation(ArmorPiercingProjectile entity) {
        return texture;
    }
}
