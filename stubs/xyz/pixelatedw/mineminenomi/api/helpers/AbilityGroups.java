// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.helpers.AbilityGroups: the published ability groups by id.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilitySet;

public class AbilityGroups {
    private static final Map<ResourceLocation, AbilitySet> GROUPS = new LinkedHashMap<>();

    /** Publishes a group; a later call with the same id replaces it. */
    public static void addStandaloneGroup(ResourceLocation id, AbilitySet set) {
        GROUPS.put(id, set);
    }

    /** Host getters. */
    public static AbilitySet getGroup(ResourceLocation id) {
        return GROUPS.get(id);
    }

    public static Map<ResourceLocation, AbilitySet> getGroups() {
        return Collections.unmodifiableMap(GROUPS);
    }
}
