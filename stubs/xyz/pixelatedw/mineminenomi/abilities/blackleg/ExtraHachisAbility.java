// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.ExtraHachisAbility: a Black Leg ability known here only by its registered core.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class ExtraHachisAbility extends Ability {
    public static final RegistryObject<AbilityCore<ExtraHachisAbility>> INSTANCE =
            BlackLegAbilities.register("extra_hachis", "Extra Hachis", AbilityType.ACTION, ExtraHachisAbility::new);

    public ExtraHachisAbility(AbilityCore<ExtraHachisAbility> core) {
        super(core);
    }
}
