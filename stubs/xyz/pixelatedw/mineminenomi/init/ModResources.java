// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModResources: shared texture locations.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;

public class ModResources {
    public static final ResourceLocation PERK_ICON = new ResourceLocation("mineminenomi", "textures/abilities/perk.png");
}
