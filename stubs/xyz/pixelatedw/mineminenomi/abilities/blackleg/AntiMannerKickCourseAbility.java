// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.AntiMannerKickCourseAbility: a Black Leg ability known here only by its registered core.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class AntiMannerKickCourseAbility extends Ability {
    public static final RegistryObject<AbilityCore<AntiMannerKickCourseAbility>> INSTANCE =
            BlackLegAbilities.register("anti_manner_kick_course", "Anti Manner Kick Course", AbilityType.ACTION, AntiMannerKickCourseAbility::new);

    public AntiMannerKickCourseAbility(AbilityCore<AntiMannerKickCourseAbility> core) {
        super(core);
    }
}
