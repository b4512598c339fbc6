/*
 * Rewrites two literals in the antidote shot ability: the int 200 in applyAntidoteEffect becomes
 * 400, and the float 300 in getPunchCooldown becomes 180.
 */
package net.selbevia.zaytwenty.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import xyz.pixelatedw.mineminenomi.abilities.doctor.AntidoteShotAbility;

@Mixin(value = AntidoteShotAbility.class, remap = false)
public class AntidoteShotAbilityMixin {

    /**
     * Every int 200 in applyAntidoteEffect is replaced, not only the first, if the method holds
     * several.
     */
    @ModifyConstant(method = "applyAntidoteEffect", constant = @Constant(intValue = 200))
    private int zaytwenty$increaseAntidoteDuration(int original) {
        return 400;
    }

    @ModifyConstant(method = "getPunchCooldown", constant = @Constant(floatValue = 300F))
    private float zaytwenty$lowerAntidoteCooldown(float original) {
        return 180F;
    }
}
