/*
 * Rewrites two literals in VirusZoneAbility.onUseEvent: each int 200 becomes 400 and each float
 * 400 becomes 280, which the method names treat as effect duration and cooldown.
 */
package net.selbevia.zaytwenty.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import xyz.pixelatedw.mineminenomi.abilities.doctor.VirusZoneAbility;

@Mixin(value = VirusZoneAbility.class, remap = false)
public class VirusZoneAbilityMixin {
    @ModifyConstant(
            method = "onUseEvent",
            constant = @Constant(intValue = 200)
    )
    private int zaytwenty$increaseVirusEffectDuration(int duration){
        return 400;
    }

    @ModifyConstant(
            method = "onUseEvent",
            constant = @Constant(floatValue = 400)
    )
    private float zaytwenty$lowerVirusZoneCooldown(float cooldown){
        return 280;
    }

}
