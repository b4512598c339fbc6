/*
 * Lets the grill shot ability work under the IfritJambeActive state and adds a particle effect for
 * it. Both injections read that flag from the entity's persistent data. Whatever sets the flag
 * therefore controls both the bypass of the requirement check and the extra effect.
 */
package net.selbevia.zaytwenty.mixins;

import jalbetra.AddonParticleEffects;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.BienCuitGrillShotAbility;
import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.util.Result;

@Mixin(value = BienCuitGrillShotAbility.class, remap = false)
public class BienCuitGrillShotAbilityMixin {

    @Inject(method = "hasDiableJambeActive", at = @At("HEAD"), cancellable = true)
    private void zaytwenty$allowIfritGrillShot(LivingEntity entity, IAbility diableJambeAbility,
                                                CallbackInfoReturnable<Result> info) {
        // A set flag forces a success result and cancels the original check, so Diable Jambe need
        // not be active. Without the flag, the original check runs unchanged.
        if (entity.getPersistentData().m_128471_("IfritJambeActive")) {
            info.setReturnValue(Result.success());
        }
    }

    @Inject(method = "startContinuityEvent", at = @At("TAIL"))
    private void zaytwenty$spawnIfritGrillShotParticle(LivingEntity entity, IAbility diableJambeAbility,
                                                        CallbackInfo info) {
        if (entity.m_9236_().f_46443_) {
            return;
        }
        if (!entity.getPersistentData().m_128471_("IfritJambeActive")) {
            return;
        }
        // Spawned at the entity's position after the original start logic has finished, once per
        // continuity start.
        WyHelper.spawnParticleEffect(AddonParticleEffects.ifritGrillShotEffect.get(), entity,
                entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }
}
