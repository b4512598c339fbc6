// Stand-in for the host class net.minecraftforge.registries.DeferredRegister: named suppliers created, in order, at the registry step.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private record Entry<T>(RegistryObject<T> handle, Supplier<? extends T> supplier) {
    }

    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<>();
    private boolean attached;
    private boolean done;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return create(registry.getRegistryKey(), modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (done) throw new IllegalStateException("Cannot register " + modid + ":" + name + " after the registry step");
        ResourceLocation id = new ResourceLocation(modid, name);
        for (Entry<T> e : entries) {
            if (e.handle().getId().equals(id)) throw new IllegalArgumentException("Duplicate registration " + id);
        }
        RegistryObject<I> handle = new RegistryObject<>(id, registryKey);
        entries.add(new Entry<>((RegistryObject<T>) handle, supplier));
        return handle;
    }

    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("DeferredRegister for " + registryKey.location() + " already attached to a bus");
        attached = true;
        bus.addListener(new Consumer<RegisterEvent>() {
            @Override
            public void accept(RegisterEvent event) {
                // Forge fires RegisterEvent once per registry, and each register fills only the
                // registry whose key matches the event. This stub's event carries no key, so any
                // RegisterEvent fills every entry of this register at once, and the done flag
                // turns later events into no-ops.
                addEntries();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void addEntries() {
        if (done) return;
        done = true;
        IForgeRegistry<T> registry = (IForgeRegistry<T>) ForgeRegistry.named(registryKey.location());
        if (registry == null) throw new IllegalStateException("No registry for key " + registryKey.location());
        for (Entry<T> e : entries) {
            T value = e.supplier().get();
            registry.register(e.handle().getId(), value);
            e.handle().bind(value);
        }
    }

    public Collection<RegistryObject<T>> getEntries() {
        return entries.stream().map(Entry::handle).toList();
    }
}
