/*
 * Doubles the first aid heal by replacing each double 1.0 literal in applyFirstAid with 2.0,
 * including any 1.0 used for another purpose in that method.
 */
package net.selbevia.zaytwenty.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import xyz.pixelatedw.mineminenomi.abilities.doctor.FirstAidAbility;

@Mixin(value = FirstAidAbility.class, remap = false)
public class FirstAidAbilityMixin {

    @ModifyConstant(method = "applyFirstAid", constant = @Constant(doubleValue = 1.0))
    private double zaytwenty$increaseFirstAidHeal(double original) {
        return 2.0;
    }
}
