// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModAnimations: ids of the player animations abilities play.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;

public class ModAnimations {
    public static final ResourceLocation POWERUP = new ResourceLocation("mineminenomi", "powerup");
    public static final ResourceLocation STAB_DOWN = new ResourceLocation("mineminenomi", "stab_down");
    public static final ResourceLocation THROW_SPEAR = new ResourceLocation("mineminenomi", "throw_spear");
    public static final ResourceLocation POINT_WEAPON = new ResourceLocation("mineminenomi", "point_weapon");
}
