// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.AttributeRegistryEntry: builds an attribute from its name.
package xyz.pixelatedw.mineminenomi.api;

import net.minecraft.world.entity.ai.attributes.Attribute;

@FunctionalInterface
public interface AttributeRegistryEntry {
    Attribute create(String name);
}
