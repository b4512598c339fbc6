// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.morph.MorphInfo: a morph's texture and its dimensions per pose.
package xyz.pixelatedw.mineminenomi.api.morph;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;

public class MorphInfo {
    private final ResourceLocation texture;
    private final Map<Pose, EntityDimensions> sizes;

    public MorphInfo(String name, ResourceLocation texture, Map<Pose, EntityDimensions> sizes) {
        this.texture = texture;
        this.sizes = sizes;
    }

    public ResourceLocation getTexture() { return texture; }

    public Map<Pose, EntityDimensions> getSizes() { return sizes; }
}
