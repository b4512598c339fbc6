// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModParticleTypes: the ability mod's simple particle types, registered under "mineminenomi".
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class ModParticleTypes {
    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "mineminenomi");

    public static final RegistryObject<ParticleType<SimpleParticleData>> MOKU = register("moku");
    public static final RegistryObject<ParticleType<SimpleParticleData>> MOKU2 = register("moku2");
    public static final RegistryObject<ParticleType<SimpleParticleData>> MERA = register("mera");
    public static final RegistryObject<ParticleType<SimpleParticleData>> DOKU = register("doku");
    public static final RegistryObject<ParticleType<SimpleParticleData>> DOKU_PINK = register("doku_pink");

    private static RegistryObject<ParticleType<SimpleParticleData>> register(String name) {
        return PARTICLE_TYPES.register(name, () -> new ParticleType<SimpleParticleData>(false));
    }

    public static void register(IEventBus bus) {
        PARTICLE_TYPES.register(bus);
    }
}
