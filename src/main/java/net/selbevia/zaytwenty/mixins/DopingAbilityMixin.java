/*
 * Replaces two literals in the doping ability: the int 200 in applyEffect becomes 500, and the
 * float 500 in getPunchCooldown becomes 280.
 */
package net.selbevia.zaytwenty.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import xyz.pixelatedw.mineminenomi.abilities.doctor.DopingAbility;

@Mixin(value = DopingAbility.class, remap = false)
public class DopingAbilityMixin {

    /**
     * Each int 200 inside applyEffect is changed, while other methods keep theirs.
     */
    @ModifyConstant(method = "applyEffect", constant = @Constant(intValue = 200))
    private int zaytwenty$increaseDopingDuration(int original) {
        return 500;
    }

    @ModifyConstant(method = "getPunchCooldown", constant = @Constant(floatValue = 500F))
    private float zaytwenty$lowerDopingCooldown(float original) {
        return 280F;
    }
}
