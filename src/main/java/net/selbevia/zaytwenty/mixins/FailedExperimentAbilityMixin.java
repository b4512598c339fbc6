/*
 * Changes two literals in useEvent of the failed experiment ability: the float 240 becomes 160 and
 * each int 200 becomes 360.
 */
package net.selbevia.zaytwenty.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import xyz.pixelatedw.mineminenomi.abilities.doctor.FailedExperimentAbility;

@Mixin(value = FailedExperimentAbility.class, remap = false)
public class FailedExperimentAbilityMixin {

    /**
     * Float and int constants are matched separately, so the two injections cannot hit each
     * other's literal.
     */
    @ModifyConstant(method = "useEvent", constant = @Constant(floatValue = 240F))
    private float zaytwenty$lowerFailedExperimentCooldown(float original) {
        return 160F;
    }

    @ModifyConstant(method = "useEvent", constant = @Constant(intValue = 200))
    private int zaytwenty$increaseDebuffDuration(int original) {
        return 360;
    }
}
