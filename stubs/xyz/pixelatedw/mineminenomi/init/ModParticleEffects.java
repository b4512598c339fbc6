// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModParticleEffects: the ability mod's explosion particle effects, registered in its particle effect registry.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ModParticleEffects {
    private static final DeferredRegister<ParticleEffect<?>> PARTICLE_EFFECTS = DeferredRegister.create(ModRegistries.PARTICLE_EFFECTS, "mineminenomi");

    public static final RegistryObject<CommonExplosionParticleEffect> COMMON_EXPLOSION =
            PARTICLE_EFFECTS.register("common_explosion", () -> new CommonExplosionParticleEffect(2));
    public static final RegistryObject<CommonExplosionParticleEffect> WINK_EXPLOSION =
            PARTICLE_EFFECTS.register("wink_explosion", () -> new CommonExplosionParticleEffect(1));

    public static void register(IEventBus bus) {
        PARTICLE_EFFECTS.register(bus);
    }
}
