// Stand-in for the host class net.minecraftforge.client.event.RegisterParticleProvidersEvent: collects a client provider per particle type.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    private final Map<ParticleType<?>, Object> providers = new LinkedHashMap<>();

    public <T extends ParticleOptions> void registerSpecial(ParticleType<T> type, Object provider) {
        if (type == null || provider == null) throw new NullPointerException("particle type and provider are required");
        // Only stores the provider here; Forge hands it to the game's particle engine.
        providers.put(type, provider);
    }

    public Map<ParticleType<?>, Object> getProviders() {
        return providers;
    }
}
