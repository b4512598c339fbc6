/*
 * Registers the addon's ability cores and groups them into four sets: black leg, buccaneer,
 * gunpowder fist and precision needle. Each registerAbility call takes an id, a display name and a
 * supplier that ignores its two arguments and returns a core already built as a static field of
 * the ability class. The sets take the RegistryObject fields in the order listed, and
 * registerAbilityGroups publishes each set under its own group id. Because the sets are static
 * fields, they exist as soon as the class loads, before any group is added.
 */
package jalbetra;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilitySet;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityGroups;

public class ZazaAbilities {
    /**
     * The supplier's name and namespace arguments go unused; the id given here is what the
     * registry entry is keyed by.
     */
    public static final RegistryObject<AbilityCore<IfritJambeAbility>> IFRIT_JAMBE = AbilityRegistryHelper.registerAbility("ifrit_jambe", "Ifrit Jambe", (name, namespace) -> IfritJambeAbility.CORE);

    /**
     * Holds a single ability, so the black_leg group offers only Ifrit Jambe.
     */
    public static final AbilitySet BLACK_LEG_SET = new AbilitySet(IFRIT_JAMBE);

    /**
     * Registered on its own; none of the four sets below lists it.
     */
    public static final RegistryObject<AbilityCore<ZoanAwakenAbility>> ZOAN_AWAKEN = AbilityRegistryHelper.registerAbility("zoan_awaken", "Zoan Awaken", (name, namespace) -> ZoanAwakenAbility.CORE);
    // Buccaneer abilities
    public static final RegistryObject<AbilityCore<BuccaneerPassiveAbility>> BUCCANEER_PASSIVE = AbilityRegistryHelper.registerAbility("buccaneer_passive", "Buccaneer Passive", (name, namespace) -> BuccaneerPassiveAbility.CORE);
    /**
     * Each Buccaneer supplier returns the CORE field that BuccaneerRaces also shows on the race
     * page, so the race page and this set point at the same ability classes.
     */
    public static final RegistryObject<AbilityCore<BuccaneerRageAbility>> BUCCANEER_RAGE = AbilityRegistryHelper.registerAbility("buccaneer_rage", "Buccaneer Rage", (name, namespace) -> BuccaneerRageAbility.CORE);
    public static final RegistryObject<AbilityCore<BuccaneerFortitudeAbility>> BUCCANEER_FORTITUDE = AbilityRegistryHelper.registerAbility("buccaneer_fortitude", "Buccaneer Fortitude", (name, namespace) -> BuccaneerFortitudeAbility.CORE);
    public static final RegistryObject<AbilityCore<TitanGuardAbility>> TITAN_GUARD = AbilityRegistryHelper.registerAbility("titan_guard", "Titan Guard", (name, namespace) -> TitanGuardAbility.CORE);
    /**
     * The display name differs from the id; renaming the display text leaves the "buccaneer_rush"
     * key unchanged.
     */
    public static final RegistryObject<AbilityCore<BuccaneerRushAbility>> BUCCANEER_RUSH = AbilityRegistryHelper.registerAbility("buccaneer_rush", "Fists of Hope: Barrage", (name, namespace) -> BuccaneerRushAbility.CORE);
    public static final RegistryObject<AbilityCore<BuccaneerRampageAbility>> BUCCANEER_RAMPAGE = AbilityRegistryHelper.registerAbility("buccaneer_rampage", "Buccaneer Rampage", (name, namespace) -> BuccaneerRampageAbility.CORE);
    public static final RegistryObject<AbilityCore<BuccaneerPunchAbility>> BUCCANEER_PUNCH = AbilityRegistryHelper.registerAbility("buccaneer_punch", "Buccaneer Punch", (name, namespace) -> BuccaneerPunchAbility.CORE);
    public static final RegistryObject<AbilityCore<WillOfOppressionAbility>> WILL_OF_OPPRESSION = AbilityRegistryHelper.registerAbility("will_of_oppression", "Will of Oppression", (name, namespace) -> WillOfOppressionAbility.CORE);

    /**
     * Lists the passive first and then the seven active abilities, in the same order as the race
     * page's top row.
     */
    public static final AbilitySet BUCCANEER_SET = new AbilitySet(
        BUCCANEER_PASSIVE,
        BUCCANEER_RAGE,
        BUCCANEER_FORTITUDE,
        TITAN_GUARD,
        BUCCANEER_RUSH,
        BUCCANEER_RAMPAGE,
        BUCCANEER_PUNCH,
        WILL_OF_OPPRESSION
    );

    // Gunpowder Fist abilities
    public static final RegistryObject<AbilityCore<GunpowderCoatAbility>> GUNPOWDER_COAT = AbilityRegistryHelper.registerAbility("gunpowder_coat", "Gunpowder Coat", (name, namespace) -> GunpowderCoatAbility.GUNPOWDER_COAT);

    /**
     * From here on, the gunpowder suppliers read differently named static fields (EMBER_STRIKE,
     * BLAST_KNUCKLE and so on) rather than CORE.
     */
    public static final RegistryObject<AbilityCore<EmberStrikeAbility>> EMBER_STRIKE = AbilityRegistryHelper.registerAbility("ember_strike", "Ember Strike", (name, namespace) -> EmberStrikeAbility.EMBER_STRIKE);

    public static final RegistryObject<AbilityCore<BlastKnuckleAbility>> BLAST_KNUCKLE = AbilityRegistryHelper.registerAbility("blast_knuckle", "Blast Knuckle", (name, namespace) -> BlastKnuckleAbility.BLAST_KNUCKLE);

    public static final RegistryObject<AbilityCore<PowderBarrageAbility>> POWDER_BARRAGE = AbilityRegistryHelper.registerAbility("powder_barrage", "Powder Barrage", (name, namespace) -> PowderBarrageAbility.POWDER_BARRAGE);

    public static final RegistryObject<AbilityCore<ShockwaveSlamAbility>> SHOCKWAVE_SLAM = AbilityRegistryHelper.registerAbility("shockwave_slam", "Shockwave Slam", (name, namespace) -> ShockwaveSlamAbility.SHOCKWAVE_SLAM);

    public static final RegistryObject<AbilityCore<IgnitionFistAbility>> IGNITION_FIST = AbilityRegistryHelper.registerAbility("ignition_fist", "Ignition Fist", (name, namespace) -> IgnitionFistAbility.IGNITION_FIST);

    public static final RegistryObject<AbilityCore<DetonationCrossAbility>> DETONATION_CROSS = AbilityRegistryHelper.registerAbility("detonation_cross", "Detonation Cross", (name, namespace) -> DetonationCrossAbility.DETONATION_CROSS);

    public static final RegistryObject<AbilityCore<GrandDetonationAbility>> GRAND_DETONATION = AbilityRegistryHelper.registerAbility("grand_detonation", "Grand Detonation", (name, namespace) -> GrandDetonationAbility.GRAND_DETONATION);

    /**
     * Uses the "powder_aura" id that PowderAuraAbility's builder also uses, keeping the two names
     * aligned.
     */
    public static final RegistryObject<AbilityCore<PowderAuraAbility>> POWDER_AURA = AbilityRegistryHelper.registerAbility("powder_aura", "Powder Aura", (name, namespace) -> PowderAuraAbility.POWDER_AURA);

    /**
     * Registered last; the set below keeps this same order.
     */
    public static final RegistryObject<AbilityCore<DetonationGripAbility>> DETONATION_GRIP = AbilityRegistryHelper.registerAbility("detonation_grip", "Detonation Grip", (name, namespace) -> DetonationGripAbility.DETONATION_GRIP);

    /**
     * Ten abilities, listed in the same order as their registrations above.
     */
    public static final AbilitySet GUNPOWDER_SET = new AbilitySet(
        GUNPOWDER_COAT,
        EMBER_STRIKE,
        BLAST_KNUCKLE,
        POWDER_BARRAGE,
        SHOCKWAVE_SLAM,
        IGNITION_FIST,
        DETONATION_CROSS,
        GRAND_DETONATION,
        POWDER_AURA,
        DETONATION_GRIP
    );

    // Needle / Precision set
    public static final RegistryObject<AbilityCore<NeedleDashAbility>> NEEDLE_DASH = AbilityRegistryHelper.registerAbility("needle_dash", "Needle Dash", (n, ns) -> NeedleDashAbility.NEEDLE_DASH);
    /**
     * The needle suppliers use the short (n, ns) parameter names but, like the others, ignore
     * them.
     */
    public static final RegistryObject<AbilityCore<PhantomNeedleAbility>> PHANTOM_NEEDLE = AbilityRegistryHelper.registerAbility("phantom_needle", "Phantom Needle", (n, ns) -> PhantomNeedleAbility.CORE);
    public static final RegistryObject<AbilityCore<NeedlePassiveAbility>> NEEDLE_PASSIVE = AbilityRegistryHelper.registerAbility("needle_passive", "Needle Passive", (n, ns) -> NeedlePassiveAbility.NEEDLE_PASSIVE);
    public static final RegistryObject<AbilityCore<NeedleBarrage>> NEEDLE_BARRAGE = AbilityRegistryHelper.registerAbility("needle_barrage", "Needle Barrage", (n, ns) -> NeedleBarrage.CORE);
    public static final RegistryObject<AbilityCore<SmokeBombAbility>> SMOKE_BOMB = AbilityRegistryHelper.registerAbility("smoke_bomb", "Smoke Bomb", (n, ns) -> SmokeBombAbility.CORE);
    /**
     * The display name "Injection" matches the name given to InjectionHealAbility's own builder,
     * while the id stays "injection_heal".
     */
    public static final RegistryObject<AbilityCore<InjectionHealAbility>> INJECTION_HEAL = AbilityRegistryHelper.registerAbility("injection_heal", "Injection", (n, ns) -> InjectionHealAbility.CORE);
    /**
     * Six abilities, including the injection heal whose unlock check reads needle hits, poisons
     * and Doriki.
     */
    public static final AbilitySet PRECISION_NEEDLE_SET = new AbilitySet(
        NEEDLE_DASH,
        PHANTOM_NEEDLE,
        NEEDLE_PASSIVE,
        NEEDLE_BARRAGE,
        SMOKE_BOMB,
        INJECTION_HEAL
    );

    /**
     * Publishes each set as a standalone group under the jalbetra namespace: black_leg,
     * buccaneer, gunpowder_fist and precision_needle. Calling it loads this class, so every field
     * above is set first.
     */
    public static void registerAbilityGroups() {
        // Each group id is a jalbetra ResourceLocation. Adding a new set needs both a field and a
        // line here, or the group is never published.
        AbilityGroups.addStandaloneGroup(ResourceLocation.fromNamespaceAndPath("jalbetra", "black_leg"), BLACK_LEG_SET);
        // Calling addStandaloneGroup twice with the same id depends on AbilityGroups' handling, so
        // each of the four ids is used once here.
        AbilityGroups.addStandaloneGroup(ResourceLocation.fromNamespaceAndPath("jalbetra", "buccaneer"), BUCCANEER_SET);
        // Register Gunpowder Fist ability group
        AbilityGroups.addStandaloneGroup(ResourceLocation.fromNamespaceAndPath("jalbetra", "gunpowder_fist"), GUNPOWDER_SET);
        // The last group added. Its set is the only one whose members reach the needle capability
        // through InjectionHealAbility's unlock check.
        AbilityGroups.addStandaloneGroup(ResourceLocation.fromNamespaceAndPath("jalbetra", "precision_needle"), PRECISION_NEEDLE_SET);
    }

}
