/*
 * Retunes three literals in useEvent of the medic bag explosion ability: the float 800 becomes
 * 500, the int 200 becomes 400, and the int 100 becomes 150.
 */
package net.selbevia.zaytwenty.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import xyz.pixelatedw.mineminenomi.abilities.doctor.MedicBagExplosionAbility;

@Mixin(value = MedicBagExplosionAbility.class, remap = false)
public class MedicBagExplosionAbilityMixin {

    @ModifyConstant(method = "useEvent", constant = @Constant(floatValue = 800F))
    private float zaytwenty$lowerMedicBagExplosionCooldown(float original) {
        return 500F;
    }

    /**
     * Int literals are matched by value alone, so every 200 and every 100 in useEvent is replaced,
     * whichever effect it feeds.
     */
    @ModifyConstant(method = "useEvent", constant = @Constant(intValue = 200))
    private int zaytwenty$increaseEnemyDebuffDuration(int original) {
        return 400;
    }

    @ModifyConstant(method = "useEvent", constant = @Constant(intValue = 100))
    private int zaytwenty$increaseAllyRegenDuration(int original) {
        return 150;
    }
}
