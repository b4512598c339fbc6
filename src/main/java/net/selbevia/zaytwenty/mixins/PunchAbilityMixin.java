/*
 * Gives every PunchAbility a pool component when it is constructed, placing it in the default
 * ability pool. It also forces canTriggerHit to succeed for the Haoshoku infusion and Busoshoku
 * internal destruction abilities, skipping the original check for those two.
 */
package net.selbevia.zaytwenty.mixins;

import jalbetra.DefaultAbilityPools;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.util.Result;

@Mixin(value = PunchAbility.class, remap = false)
public abstract class PunchAbilityMixin extends Ability {

    /**
     * Holds the component built in the constructor injection so it stays tied to this ability
     * instance.
     */
    @Unique
    private PoolComponent zaytwenty$poolComponent;

    public PunchAbilityMixin(AbilityCore<? extends IAbility> core) {
        super(core);
    }

    /**
     * Injected at the constructor's tail so the ability is fully built before the component is
     * created with this as its owner.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void zaytwenty$onInit(CallbackInfo info) {
        // Attach a pool component to every punch ability.
        zaytwenty$poolComponent = new PoolComponent(this, DefaultAbilityPools.DEFAULT_POOL, new AbilityPool[0]);
        // The pool is DEFAULT_POOL with an empty array of extra pools.
        addComponents(zaytwenty$poolComponent);
    }
    @Inject(method = "canTriggerHit", at = @At("HEAD"), cancellable = true)
    private void zaytwenty$allowWeaponTrigger(LivingEntity le, CallbackInfoReturnable<Result> cir) {
        // Setting a return value on this cancellable head injection ends the method before its own
        // checks run; other punch abilities fall through to the original logic.
        if ((Object) this instanceof HaoshokuHakiInfusionAbility || (Object) this instanceof BusoshokuHakiInternalDestructionAbility) cir.setReturnValue(Result.success());
    }
}
