// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModAbilities: the ability mod's group set-up; each group is published under the "mineminenomi" namespace.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.AntiMannerKickCourseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.BienCuitGrillShotAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.BlackLegPassiveBonusesAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.DiableJambeAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.ExtraHachisAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.PartyTableKickCourseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.SkywalkAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilitySet;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityGroups;

public class ModAbilities {

    /** Host trigger: the ability mod's own group set-up. */
    public static void init() {
        addAbilityGroup("black_leg", new AbilitySet(DiableJambeAbility.INSTANCE, SkywalkAbility.INSTANCE, AntiMannerKickCourseAbility.INSTANCE,
                ExtraHachisAbility.INSTANCE, PartyTableKickCourseAbility.INSTANCE, ConcasseAbility.INSTANCE, BienCuitGrillShotAbility.INSTANCE,
                BlackLegPassiveBonusesAbility.INSTANCE));
    }

    public static void addAbilityGroup(String name, AbilitySet abilities) {
        AbilityGroups.addStandaloneGroup(ResourceLocation.fromNamespaceAndPath("mineminenomi", name), abilities);
    }
}
