/*
 * Intercepts ability group registration so that the black_leg group is registered with the addon's
 * extended set instead of the set passed in. Calls for any other group name return at once and run
 * the original method unchanged.
 */
package net.selbevia.zaytwenty.mixins;

import jalbetra.ZazaAbilities;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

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
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

@Mixin(value = ModAbilities.class, remap = false)
public class ModAbilitiesMixin {

    @Inject(method = "addAbilityGroup", at = @At("HEAD"), cancellable = true, remap = false)
    private static void zaytwenty$replaceBlackLegGroup(String name, AbilitySet abilities,
                                                        CallbackInfo info) {
        // Only the exact name black_leg is replaced, and for it the incoming abilities set is
        // ignored.
        if (!"black_leg".equals(name)) {
            return;
        }
        // Lists the Black Leg abilities in a fixed order with IFRIT_JAMBE last. Any ability in the
        // passed set but missing from this list is left out of the group.
        AbilitySet extended = new AbilitySet(
                DiableJambeAbility.INSTANCE,
                SkywalkAbility.INSTANCE,
                AntiMannerKickCourseAbility.INSTANCE,
                ExtraHachisAbility.INSTANCE,
                PartyTableKickCourseAbility.INSTANCE,
                ConcasseAbility.INSTANCE,
                BienCuitGrillShotAbility.INSTANCE,
                BlackLegPassiveBonusesAbility.INSTANCE,
                ZazaAbilities.IFRIT_JAMBE
        );
        // Registered directly as a standalone group under the mineminenomi namespace and the
        // black_leg path.
        AbilityGroups.addStandaloneGroup(
                ResourceLocation.fromNamespaceAndPath("mineminenomi", "black_leg"),
                extended
        );
        // Cancelling stops the original method from also registering the passed set under the same
        // name.
        info.cancel();
    }
}
