// Stand-in for the host class net.minecraft.world.entity.ai.attributes.DefaultAttributes: extra attributes added per entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.entity.EntityType;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, Set<Attribute>> EXTRA = new HashMap<>();

    public static synchronized void add(EntityType<?> type, Attribute attribute) {
        EXTRA.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(attribute);
    }

    public static synchronized Collection<Attribute> extra(EntityType<?> type) {
        return List.copyOf(EXTRA.getOrDefault(type, Set.of()));
    }
}
