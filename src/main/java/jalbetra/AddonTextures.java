/*
 * Gathers fixed texture identifiers in the jalbetra namespace into public static fields, grouped
 * by asset folder: ability icons under abilities/, abilities/alts/, abilities/giantalts/ and
 * abilities/fruitawk/, and particle sprites under particle/. All values are built once, when the
 * class is first initialized, and every user shares the same instances by reference. The class
 * holds no mutable state, and its private constructor leaves static field access as the only way
 * in. A ResourceLocation only names a file, so a path with no matching image is not caught here
 * but only when the texture is looked up.
 */
package jalbetra;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only ResourceLocation constants in the jalbetra namespace. Each path is the full file
 * path under that namespace's assets, including the textures/ prefix and the .png extension, so
 * renaming or moving a file means editing the matching string here.
 */
public class AddonTextures {

    /**
     * Two separate particle sprites that differ only by the trailing 2 in the file name; they sit
     * under particle/ although they are declared before the Abilities section.
     */
    public static final ResourceLocation blueMera = new ResourceLocation("jalbetra", "textures/particle/blue_mera.png");
    public static final ResourceLocation blueMera2 = new ResourceLocation("jalbetra", "textures/particle/blue_mera2.png");

    // Abilities
    public static final ResourceLocation motherOfFlame = new ResourceLocation("jalbetra", "textures/abilities/motherofflame.png");
    /**
     * From here on, the alts/ subfolder is part of the path, so these icons live one level below
     * motherofflame.png.
     */
    public static final ResourceLocation imuImbue = new ResourceLocation("jalbetra", "textures/abilities/alts/imuimbue.png");
    public static final ResourceLocation heart = new ResourceLocation("jalbetra", "textures/abilities/alts/heart.png");
    /**
     * Not the same file as motherOfFlame: this one is motherflame.png inside alts/, while
     * motherOfFlame points at motherofflame.png one folder up.
     */
    public static final ResourceLocation motherFlameAlt = new ResourceLocation("jalbetra", "textures/abilities/alts/motherflame.png");
    public static final ResourceLocation motherFlameBurst = new ResourceLocation("jalbetra", "textures/abilities/alts/motherflameburst.png");
    public static final ResourceLocation redArrow = new ResourceLocation("jalbetra", "textures/abilities/alts/redarrow.png");
    public static final ResourceLocation swift = new ResourceLocation("jalbetra", "textures/abilities/alts/swift.png");
    public static final ResourceLocation slash = new ResourceLocation("jalbetra", "textures/abilities/alts/slash.png");
    /**
     * Some names join words with underscores and others run them together, so each string must
     * match its file name letter for letter.
     */
    public static final ResourceLocation giantRace = new ResourceLocation("jalbetra", "textures/abilities/alts/giant_race.png");
    public static final ResourceLocation buccaneerRace = new ResourceLocation("jalbetra", "textures/abilities/alts/buccaneer_race.png");
    public static final ResourceLocation tornado = new ResourceLocation("jalbetra", "textures/abilities/alts/tornado.png");
    public static final ResourceLocation light = new ResourceLocation("jalbetra", "textures/abilities/alts/light.png");
    /**
     * Shares the file name doctor_slash.png with the doctorSlash particle further down, but
     * resolves to a different image because this path goes through abilities/alts/.
     */
    public static final ResourceLocation doctorSlashAlt = new ResourceLocation("jalbetra", "textures/abilities/alts/doctor_slash.png");
    public static final ResourceLocation redSyringe = new ResourceLocation("jalbetra", "textures/abilities/alts/redsyringe.png");
    public static final ResourceLocation greenSyringe = new ResourceLocation("jalbetra", "textures/abilities/alts/greensyringe.png");
    public static final ResourceLocation hakiFist = new ResourceLocation("jalbetra", "textures/abilities/alts/haki_fist.png");
    public static final ResourceLocation demonForm = new ResourceLocation("jalbetra", "textures/abilities/alts/demonform.png");
    public static final ResourceLocation preciseHaki = new ResourceLocation("jalbetra", "textures/abilities/alts/precise_haki.png");
    public static final ResourceLocation joyBoy = new ResourceLocation("jalbetra", "textures/abilities/alts/joy_boy.png");
    public static final ResourceLocation soulDamage = new ResourceLocation("jalbetra", "textures/abilities/alts/soul_damage.png");
    public static final ResourceLocation hakiKiller = new ResourceLocation("jalbetra", "textures/abilities/alts/haki_killer.png");

    // Giant abilities
    public static final ResourceLocation giantCompanion = new ResourceLocation("jalbetra", "textures/abilities/giantalts/giant_companion.png");
    /**
     * Giant icons sit in their own giantalts/ folder, apart from giantRace, which lives in alts/.
     */
    public static final ResourceLocation giantImmune = new ResourceLocation("jalbetra", "textures/abilities/giantalts/giant_immune.png");
    public static final ResourceLocation giantLeap = new ResourceLocation("jalbetra", "textures/abilities/giantalts/giant_leap.png");
    /**
     * giantLeap and giantLeaping point at two distinct files, giant_leap.png and
     * giant_leaping.png, so each needs its own image on disk.
     */
    public static final ResourceLocation giantLeaping = new ResourceLocation("jalbetra", "textures/abilities/giantalts/giant_leaping.png");
    public static final ResourceLocation giantPunch = new ResourceLocation("jalbetra", "textures/abilities/giantalts/giant_punch.png");
    public static final ResourceLocation giantTrample = new ResourceLocation("jalbetra", "textures/abilities/giantalts/giant_trample.png");
    public static final ResourceLocation hakoku = new ResourceLocation("jalbetra", "textures/abilities/giantalts/hakoku.png");
    public static final ResourceLocation ikoku = new ResourceLocation("jalbetra", "textures/abilities/giantalts/ikoku.png");
    public static final ResourceLocation svalinn = new ResourceLocation("jalbetra", "textures/abilities/giantalts/svalinn.png");

    // Particles
    public static final ResourceLocation abyssCircle = new ResourceLocation("jalbetra", "textures/particle/abyss_circle.png");
    public static final ResourceLocation cumParticle = new ResourceLocation("jalbetra", "textures/particle/cum.png");
    public static final ResourceLocation weatherParticle = new ResourceLocation("jalbetra", "textures/particle/weather_particle.png");

    // Ace-specific slash textures
    public static final ResourceLocation aceLeftSlash = new ResourceLocation("jalbetra", "textures/particle/ace_left_slash.png");
    /**
     * Paired with aceLeftSlash: the two mirror-named sprites are separate files, so changing one
     * side's art does not change the other.
     */
    public static final ResourceLocation aceRightSlash = new ResourceLocation("jalbetra", "textures/particle/ace_right_slash.png");

    // Precision Haki
    public static final ResourceLocation preciseAttack = new ResourceLocation("jalbetra", "textures/particle/precise_attack.png");

    // Doctor Slash particles
    public static final ResourceLocation doctorSlash = new ResourceLocation("jalbetra", "textures/particle/doctor_slash.png");
    /**
     * Four numbered slash sprites, slashrand1.png to slashrand4.png, each kept as its own field; a
     * fifth variant needs its own file and its own field here.
     */
    public static final ResourceLocation slashRand1 = new ResourceLocation("jalbetra", "textures/particle/slashrand1.png");
    public static final ResourceLocation slashRand2 = new ResourceLocation("jalbetra", "textures/particle/slashrand2.png");
    public static final ResourceLocation slashRand3 = new ResourceLocation("jalbetra", "textures/particle/slashrand3.png");
    public static final ResourceLocation slashRand4 = new ResourceLocation("jalbetra", "textures/particle/slashrand4.png");

    // Red Darkness + Devil Flame
    public static final ResourceLocation redDarkness  = new ResourceLocation("jalbetra", "textures/particle/reddarkness.png");
    public static final ResourceLocation devilFlame   = new ResourceLocation("jalbetra", "textures/particle/devil_flame.png");
    /**
     * redDarkness2 and devilFlame2 repeat the exact paths of redDarkness and devilFlame, so each
     * pair compares equal and loads the same image; giving one of a pair its own art means
     * changing its path to a new file.
     */
    public static final ResourceLocation redDarkness2 = new ResourceLocation("jalbetra", "textures/particle/reddarkness.png");
    public static final ResourceLocation devilFlame2  = new ResourceLocation("jalbetra", "textures/particle/devil_flame.png");

    // Fruit awakening abilities
    public static final ResourceLocation hanpatsu = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/hanpatsu.png");
    /**
     * The fruitawk/ folder holds these icons; not every name ends in awk, as hanpatsu, karmapunch
     * and kou show, so the field name alone does not tell the folder.
     */
    public static final ResourceLocation karmaPunch = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/karmapunch.png");
    public static final ResourceLocation bariAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/bariawk.png");
    public static final ResourceLocation miniAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/miniawk.png");
    public static final ResourceLocation doaAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/doaawk.png");
    public static final ResourceLocation kou = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/kou.png");
    public static final ResourceLocation otoAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/otoawk.png");
    /**
     * supaLeft and supaRight are two separate files beside supaawk.png, so the three Supa textures
     * can be changed independently.
     */
    public static final ResourceLocation supaLeft = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/supa_left.png");
    public static final ResourceLocation supaRight = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/supa_right.png");
    public static final ResourceLocation supaAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/supaawk.png");
    public static final ResourceLocation nagiAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/nagiawk.png");
    public static final ResourceLocation noroAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/noroawk.png");
    public static final ResourceLocation opeAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/opeawk.png");
    public static final ResourceLocation maneAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/maneawk.png");
    public static final ResourceLocation meroAwk = new ResourceLocation("jalbetra", "textures/abilities/fruitawk/meroawk.png");

    /**
     * Private and empty so the class cannot be instantiated; every field is reached statically,
     * for example AddonTextures.heart.
     */
    private AddonTextures() {}
}
