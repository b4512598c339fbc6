/*
 * Constant resource ids for abilities and a race: four are built from fixed namespace and path
 * strings, and one is taken from the buccaneer race entry, so callers can compare ids without
 * rebuilding them.
 */
package jalbetra;

import net.minecraft.resources.ResourceLocation;

public class AbilityIds {
    public static final ResourceLocation GIANT = ResourceLocation.fromNamespaceAndPath("mineminenomi", "giant");
    public static final ResourceLocation BUCCANEER_RACE = BuccaneerRaces.BUCCANEER.getId();
    public static final ResourceLocation GUNPOWDER_FIST = ResourceLocation.fromNamespaceAndPath("jalbetra", "gunpowder_fist");
    public static final ResourceLocation SHIELD_STYLE = ResourceLocation.fromNamespaceAndPath("jalbetra", "shield_style");
    public static final ResourceLocation REAPER_STYLE = ResourceLocation.fromNamespaceAndPath("jalbetra", "reaper_style");

    /**
     * No instances are made; the class only carries static ids.
     */
    private AbilityIds() {
    }
}
