// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.BlackLegAbilities: the deferred register that creates the Black Leg ability cores in the ability registry.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

public class BlackLegAbilities {
    private static final DeferredRegister<AbilityCore<?>> ABILITIES = DeferredRegister.create(ModRegistries.ABILITIES, "mineminenomi");

    static <T extends IAbility> RegistryObject<AbilityCore<T>> register(String id, String name, AbilityType type, AbilityCore.IFactory<T> factory) {
        return ABILITIES.register(id, () -> new AbilityCore.Builder<T>(id, name, AbilityCategory.STYLE, type, factory).build());
    }

    /** Loads the eight ability classes (so their cores are queued) and attaches the register to the bus. */
    public static void register(IEventBus bus) {
        List.of(DiableJambeAbility.INSTANCE, SkywalkAbility.INSTANCE, AntiMannerKickCourseAbility.INSTANCE, ExtraHachisAbility.INSTANCE,
                PartyTableKickCourseAbility.INSTANCE, ConcasseAbility.INSTANCE, BienCuitGrillShotAbility.INSTANCE, BlackLegPassiveBonusesAbility.INSTANCE);
        ABILITIES.register(bus);
    }
}
