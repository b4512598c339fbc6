// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.SkywalkAbility: a Black Leg ability known here only by its registered core.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class SkywalkAbility extends Ability {
    public static final RegistryObject<AbilityCore<SkywalkAbility>> INSTANCE =
            BlackLegAbilities.register("skywalk", "Skywalk", AbilityType.ACTION, SkywalkAbility::new);

    public SkywalkAbility(AbilityCore<SkywalkAbility> core) {
        super(core);
    }
}
