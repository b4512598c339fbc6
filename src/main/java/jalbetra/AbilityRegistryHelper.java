/*
 * Builds registry entries under the jalbetra namespace and records display names in the shared
 * TRANSLATIONS map as it goes. The ability, race and style helpers store the name under a key for
 * that kind ("ability.jalbetra.<id>", "race.jalbetra.<id>", "style.jalbetra.<id>") and pass a
 * supplier to a deferred register, so the object itself is built later, when the registry fires.
 * The particle and attribute helpers derive their id from the display name through toId. register
 * attaches the four deferred registers held here to the mod event bus.
 */
package jalbetra;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.AttributeRegistryEntry;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Registers the mod's abilities, race, styles, particle effects, particle types and attributes
 * under the jalbetra namespace, and keeps every display text under its translation key.
 */
public class AbilityRegistryHelper {

    /**
     * Shared by every helper. A second call with the same key replaces the earlier text.
     */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /**
     * Each register only collects entries until register(modBus) attaches it to the bus. All four
     * use the "jalbetra" namespace.
     */
    private static final DeferredRegister<AbilityCore<?>> ABILITIES = DeferredRegister.create(xyz.pixelatedw.mineminenomi.init.ModRegistries.ABILITIES, "jalbetra");
    private static final DeferredRegister<Race> RACES = DeferredRegister.create(xyz.pixelatedw.mineminenomi.init.ModRegistries.RACES, "jalbetra");
    private static final DeferredRegister<FightingStyle> FIGHTING_STYLES = DeferredRegister.create(xyz.pixelatedw.mineminenomi.init.ModRegistries.FIGHTING_STYLES, "jalbetra");
    private static final DeferredRegister<ParticleEffect<?>> PARTICLE_EFFECTS = DeferredRegister.create(xyz.pixelatedw.mineminenomi.init.ModRegistries.PARTICLE_EFFECTS, "jalbetra");

    /**
     * Returns the text unchanged, so a caller can store it and use it in one expression.
     */
    public static String registerTranslation(String key, String text) {
        TRANSLATIONS.put(key, text);
        return text;
    }

    public static <T extends IAbility> RegistryObject<AbilityCore<T>> registerAbility(String id, String name, BiFunction<String, String, AbilityCore<T>> core) {
        registerTranslation("ability.jalbetra." + id, name);
        // The core function is applied inside the supplier, so it receives the display name and
        // namespace only when the registry fires. Example: id "blast_knuckle" with name "Blast
        // Knuckle" stores the key "ability.jalbetra.blast_knuckle".
        return ABILITIES.register(id, () -> core.apply(name, "jalbetra"));
    }

    public static RegistryObject<Race> registerRace(String id, String name, Supplier<Race> race) {
        registerTranslation("race.jalbetra." + id, name);
        return RACES.register(id, race);
    }

    public static RegistryObject<FightingStyle> registerFightingStyle(String id, String name, Supplier<FightingStyle> style) {
        registerTranslation("style.jalbetra." + id, name);
        return FIGHTING_STYLES.register(id, style);
    }

    public static RegistryObject<ParticleEffect<?>> registerParticleEffect(String name, Supplier<ParticleEffect<?>> effect) {
        // Records no translation. "Abyss Circle" registers under the id abyss_circle.
        return PARTICLE_EFFECTS.register(toId(name), effect);
    }

    public static RegistryObject<ParticleType<SimpleParticleData>> registerParticleType(String name, Function<ParticleType<SimpleParticleData>, SimpleParticleData> factory) {
        // Goes into ModRegistries.PARTICLE_TYPES rather than a register held in this class, so
        // register(modBus) below does not attach it. Each type is built with the argument false.
        return ModRegistries.PARTICLE_TYPES.register(toId(name), () -> new ParticleType<SimpleParticleData>(false));
    }

    public static RegistryObject<Attribute> registerAttribute(String name, AttributeRegistryEntry entry) {
        // The id and the key come from one name. For example, "Jump Power" gives id jump_power and
        // key attribute.name.jalbetra.jump_power.
        String id = toId(name);
        String key = "attribute.name.jalbetra." + id;
        registerTranslation(key, name);
        // The key is captured by the lambda, so entry.create receives the same key that was stored
        // in TRANSLATIONS.
        return ModRegistries.ATTRIBUTES.register(id, () -> entry.create(key));
    }

    /**
     * Attaches only the four registers declared in this class. The ModRegistries particle type and
     * attribute registers are not attached here.
     */
    public static void register(IEventBus modBus) {
        ABILITIES.register(modBus);
        RACES.register(modBus);
        FIGHTING_STYLES.register(modBus);
        PARTICLE_EFFECTS.register(modBus);
    }

    // "Blue Mera 2" gives blue_mera_2
    private static String toId(String name) {
        // Locale.ROOT keeps the lower-casing independent of the system language. Only spaces are
        // replaced; other punctuation passes through unchanged.
        return name.toLowerCase(Locale.ROOT).replace(' ', '_');
    }
}
