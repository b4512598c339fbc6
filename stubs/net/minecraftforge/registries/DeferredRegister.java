// Stand-in for the host class net.minecraftforge.registries.DeferredRegister: named suppliers created, in order, at the registry step.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private record Entry<T>(RegistryObject<? extends T> handle, Supplier<? extends T> supplier) {
    }

    private final ResourceKey<? extends Registry<T>> registryKey;
    private IForgeRegistry<T> registry;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<>();
    private boolean attached;
    private boolean done;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, IForgeRegistry<T> registry, String modid) {
        this.registryKey = registryKey;
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), registry, modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, null, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (done) throw new IllegalStateException("Cannot register " + modid + ":" + name + " after the registry step");
        ResourceLocation id = new ResourceLocation(modid, name);
        for (Entry<T> e : entries) {
            if (e.handle().getId().equals(id)) throw new IllegalArgumentException("Duplicate registration " + id);
        }
        RegistryObject<I> handle = new RegistryObject<>(id, registryKey);
        entries.add(new Entry<>(handle, supplier));
        return handle;
    }

    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("DeferredRegister for " + registryKey.location() + " already attached to a bus");
        attached = true;
        bus.addListener(new Consumer<RegisterEvent>() {
            @Override
            public void accept(RegisterEvent event) {
                addEntries();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void addEntries() {
        if (done) return;
        done = true;
        if (registry == null) {
            registry = (IForgeRegistry<T>) ForgeRegistries.byKey(registryKey);
            if (registry == null) throw new IllegalStateException("No registry for key " + registryKey.location());
        }
        for (Entry<T> e : entries) {
            T value = e.supplier().get();
            registry.register(e.handle().getId(), value);
            ((RegistryObject<T>) e.handle()).bind(value);
        }
    }

    @SuppressWarnings("unchecked")
    public Collection<RegistryObject<T>> getEntries() {
        List<RegistryObject<T>> list = new ArrayList<>();
        for (Entry<T> e : entries) list.add((RegistryObject<T>) e.handle());
        return Collections.unmodifiableList(list);
    }
}
