// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.BlackLegPassiveBonusesAbility: a Black Leg ability known here only by its registered core.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class BlackLegPassiveBonusesAbility extends Ability {
    public static final RegistryObject<AbilityCore<BlackLegPassiveBonusesAbility>> INSTANCE =
            BlackLegAbilities.register("black_leg_passive_bonuses", "Black Leg Passive Bonuses", AbilityType.PASSIVE, BlackLegPassiveBonusesAbility::new);

    public BlackLegPassiveBonusesAbility(AbilityCore<BlackLegPassiveBonusesAbility> core) {
        super(core);
    }
}
