/*
 * Declares the addon's particle effects as static RegistryObject fields. Each one is registered
 * through AbilityRegistryHelper.registerParticleEffect, which turns its display name into an id
 * and takes a constructor reference or lambda as the supplier. All registrations happen during
 * class initialisation, which calling init triggers. No effect object is built at that point: the
 * suppliers run only when the effect register fires, after AbilityRegistryHelper.register has
 * attached it to the mod bus. For that reason init has to be called before the registries fire, or
 * these entries are never added.
 */
package jalbetra;

import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.SpecialFlyingParticleEffect;

/**
 * Several names here repeat particle type names in ModParticles, but they are registered through
 * registerParticleEffect, a separate call, so renaming one does not rename the other.
 */
public class AddonParticleEffects {

    /**
     * The display name alone decides the id: "Abyss Circle" becomes abyss_circle. Two names that
     * differ only in letter case, or in spaces versus underscores, would map to the same id.
     */
    public static final RegistryObject<ParticleEffect<?>> abyssCircleEffect     = AbilityRegistryHelper.registerParticleEffect("Abyss Circle",     BurstParticleEffect::new);
    public static final RegistryObject<ParticleEffect<?>> supaSliceEffect       = AbilityRegistryHelper.registerParticleEffect("Supa Slice",       ForwardBurstEffect::new);
    public static final RegistryObject<ParticleEffect<?>> cumBodyEffect         = AbilityRegistryHelper.registerParticleEffect("Cum Body",         BodyBurstParticleEffect::new);
    public static final RegistryObject<ParticleEffect<?>> aceConqSlashEffect    = AbilityRegistryHelper.registerParticleEffect("Ace Conq Slash",   SprayEffect::new);
    public static final RegistryObject<ParticleEffect<?>> preciseAttackEffect   = AbilityRegistryHelper.registerParticleEffect("Precise Attack",   RandomSparkleEffect::new);
    /**
     * Passes the RegistryObject itself rather than its value. The lambda body reads ModParticles
     * only when the effect is first created, not when this class loads.
     */
    public static final RegistryObject<ParticleEffect<?>> weatherFlyEffect      = AbilityRegistryHelper.registerParticleEffect("Weather Fly",      () -> new SpecialFlyingParticleEffect(ModParticles.weatherParticle));
    public static final RegistryObject<ParticleEffect<?>> doctorSlashEffect     = AbilityRegistryHelper.registerParticleEffect("Doctor Slash",     DirectionalParticleEffect::new);
    public static final RegistryObject<ParticleEffect<?>> shusuiSlashesEffect   = AbilityRegistryHelper.registerParticleEffect("Shusui Slashes",   ShockwaveEffect::new);
    public static final RegistryObject<ParticleEffect<?>> purpleGeppoEffect     = AbilityRegistryHelper.registerParticleEffect("Purple Geppo",     DustParticleEffect::new);
    public static final RegistryObject<ParticleEffect<?>> zoanAwakenEffect = AbilityRegistryHelper.registerParticleEffect("Zoan Awaken", AttributeRingEffect::new);

    public static final RegistryObject<ParticleEffect<?>> devilWingsEffect      = AbilityRegistryHelper.registerParticleEffect("Devil Wings",      SwirlParticleEffect::new);

    /**
     * "Ifrit Grill Shot" registers as ifrit_grill_shot. The five Ifrit entries share only a name
     * prefix; each is built by a different effect class.
     */
    public static final RegistryObject<ParticleEffect<?>> ifritJambeEffect      = AbilityRegistryHelper.registerParticleEffect("Ifrit Jambe",      BodyTrailParticleEffect::new);
    public static final RegistryObject<ParticleEffect<?>> ifritConcasseEffect   = AbilityRegistryHelper.registerParticleEffect("Ifrit Concasse",   SphereEffect::new);
    public static final RegistryObject<ParticleEffect<?>> ifritGrillShotEffect  = AbilityRegistryHelper.registerParticleEffect("Ifrit Grill Shot",  VelocityTrailEffect::new);
    public static final RegistryObject<ParticleEffect<?>> ifritExtraHachiEffect = AbilityRegistryHelper.registerParticleEffect("Ifrit Extra Hachi", BurstEffect::new);
    public static final RegistryObject<ParticleEffect<?>> ifritPartyTableEffect = AbilityRegistryHelper.registerParticleEffect("Ifrit Party Table", RingParticleEffect::new);

    /**
     * Empty body: calling it loads the class so the static registrations above run.
     */
    public static void init() {}
}
