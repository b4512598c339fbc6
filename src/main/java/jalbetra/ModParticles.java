/*
 * Registers seventeen particle types that carry SimpleParticleData and, on the client, binds each
 * to a SimpleParticle factory that draws a texture from AddonTextures. The static fields register
 * the types when the class is initialised. registerParticleFactories looks each type up through
 * its RegistryObject when the mod event bus fires the provider registration event. A new particle
 * needs both a field here and a matching registerSpecial call.
 */
package jalbetra;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.SimpleParticle;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

@Mod.EventBusSubscriber(modid = "jalbetra", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModParticles {

    /**
     * Each type is registered through AbilityRegistryHelper under the display-style name string,
     * not the field name, with SimpleParticleData::new supplying its data.
     */
    public static final RegistryObject<ParticleType<SimpleParticleData>> abyssCircle    = AbilityRegistryHelper.registerParticleType("Abyss Circle",    SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> supaLeft        = AbilityRegistryHelper.registerParticleType("Supa Left",        SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> supaRight       = AbilityRegistryHelper.registerParticleType("Supa Right",       SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> cum             = AbilityRegistryHelper.registerParticleType("Cum",               SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> weatherParticle  = AbilityRegistryHelper.registerParticleType("Weather Particle",  SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> aceLeftSlash     = AbilityRegistryHelper.registerParticleType("Ace Left Slash",     SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> aceRightSlash    = AbilityRegistryHelper.registerParticleType("Ace Right Slash",    SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> preciseAttack    = AbilityRegistryHelper.registerParticleType("Precise Attack",     SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> doctorSlash      = AbilityRegistryHelper.registerParticleType("Doctor Slash",       SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> slashRand1       = AbilityRegistryHelper.registerParticleType("Slash Rand 1",       SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> slashRand2       = AbilityRegistryHelper.registerParticleType("Slash Rand 2",       SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> slashRand3       = AbilityRegistryHelper.registerParticleType("Slash Rand 3",       SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> slashRand4       = AbilityRegistryHelper.registerParticleType("Slash Rand 4",       SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> redDarkness      = AbilityRegistryHelper.registerParticleType("Red Darkness",       SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> devilFlame       = AbilityRegistryHelper.registerParticleType("Devil Flame",        SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> blueMera         = AbilityRegistryHelper.registerParticleType("Blue Mera",          SimpleParticleData::new);
    public static final RegistryObject<ParticleType<SimpleParticleData>> blueMera2        = AbilityRegistryHelper.registerParticleType("Blue Mera 2",        SimpleParticleData::new);

    /**
     * Has no body; calling it still loads the class, which runs every static registration above
     * before the types are needed.
     */
    public static void init() {}

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // Each .get() needs its type registered before this event fires; the factory pairs the
        // type with the texture SimpleParticle should draw.
        event.registerSpecial(abyssCircle.get(),    new SimpleParticle.Factory(AddonTextures.abyssCircle));
        // A texture need not share its type's name: supaLeft draws redDarkness2 and supaRight
        // draws devilFlame2.
        event.registerSpecial(supaLeft.get(),        new SimpleParticle.Factory(AddonTextures.redDarkness2));
        event.registerSpecial(supaRight.get(),       new SimpleParticle.Factory(AddonTextures.devilFlame2));
        // The field and texture names are used exactly as they stand; only the display string
        // passed at registration differs from the field name.
        event.registerSpecial(cum.get(),             new SimpleParticle.Factory(AddonTextures.cumParticle));
        event.registerSpecial(weatherParticle.get(), new SimpleParticle.Factory(AddonTextures.weatherParticle));
        event.registerSpecial(aceLeftSlash.get(),    new SimpleParticle.Factory(AddonTextures.aceLeftSlash));
        event.registerSpecial(aceRightSlash.get(),   new SimpleParticle.Factory(AddonTextures.aceRightSlash));
        event.registerSpecial(preciseAttack.get(),   new SimpleParticle.Factory(AddonTextures.preciseAttack));
        event.registerSpecial(doctorSlash.get(),     new SimpleParticle.Factory(AddonTextures.doctorSlash));
        event.registerSpecial(slashRand1.get(),      new SimpleParticle.Factory(AddonTextures.slashRand1));
        event.registerSpecial(slashRand2.get(),      new SimpleParticle.Factory(AddonTextures.slashRand2));
        event.registerSpecial(slashRand3.get(),      new SimpleParticle.Factory(AddonTextures.slashRand3));
        event.registerSpecial(slashRand4.get(),      new SimpleParticle.Factory(AddonTextures.slashRand4));
        // These three pass a second argument of 8 to the factory, unlike the others, which use the
        // one-argument form.
        event.registerSpecial(redDarkness.get(),     new SimpleParticle.Factory(AddonTextures.redDarkness, 8));
        event.registerSpecial(devilFlame.get(),      new SimpleParticle.Factory(AddonTextures.devilFlame,  8));
        event.registerSpecial(blueMera.get(),        new SimpleParticle.Factory(AddonTextures.blueMera,    8));
        // blueMera2 uses the one-argument form even though blueMera above passes 8.
        event.registerSpecial(blueMera2.get(),       new SimpleParticle.Factory(AddonTextures.blueMera2));
    }
}
