// Stand-in for the host class net.minecraft.world.entity.ai.attributes.AttributeMap: the attribute instances an entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(Collection<Attribute> attributes) {
        for (Attribute a : attributes) instances.putIfAbsent(a, new AttributeInstance(a));
    }

    public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }
}
