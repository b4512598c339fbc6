// Stand-in for the host class net.minecraftforge.registries.ForgeRegistry: an insertion-ordered registry, findable by its key.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new ConcurrentHashMap<>();

    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
        ALL.put(name, this);
    }

    /** Host: the registry created under this name, or null. */
    static ForgeRegistry<?> named(ResourceLocation name) {
        return ALL.get(name);
    }

    /**
     * This stub never freezes, so register takes new keys at any time, whereas Forge rejects
     * additions to a registry once it is frozen after loading.
     */
    @Override
    public void register(ResourceLocation key, V value) {
        if (value == null) throw new NullPointerException("Null value for " + key + " in " + name);
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate key " + key + " in " + name);
        if (keys.containsKey(value)) throw new IllegalStateException("Value for " + key + " already registered as " + keys.get(value) + " in " + name);
        byKey.put(key, value);
        keys.put(value, key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return byKey.get(key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return ResourceKey.createRegistryKey(name);
    }
}
