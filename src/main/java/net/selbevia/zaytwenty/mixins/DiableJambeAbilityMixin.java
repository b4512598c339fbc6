/*
 * Adds a pool component to every Diable Jambe ability so that it joins AbilityPools.SWITCH_POOL.
 * The mixin extends Ability only to reach addComponents. Its constructor just satisfies the
 * superclass and is not part of the injected code.
 */
package net.selbevia.zaytwenty.mixins;

import jalbetra.AbilityPools;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.DiableJambeAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;

@Mixin(value = DiableJambeAbility.class, remap = false)
public abstract class DiableJambeAbilityMixin extends Ability {

    /**
     * Holds the component created in the constructor injection.
     */
    @Unique private PoolComponent zaytwenty$jambePool;

    public DiableJambeAbilityMixin(AbilityCore<? extends IAbility> core) {
        super(core);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void zaytwenty$addJambePool(CallbackInfo info) {
        // Injected at TAIL, so it runs after the original constructor body for every new instance.
        this.zaytwenty$jambePool = new PoolComponent(this, AbilityPools.SWITCH_POOL);
        this.addComponents(this.zaytwenty$jambePool);
    }
}
