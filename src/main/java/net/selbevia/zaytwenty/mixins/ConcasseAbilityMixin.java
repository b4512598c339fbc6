/*
 * Adds an Ifrit particle to the concasse ability on ticks while its continuity runs. Each ability
 * instance has an Interval of 2, which is reset when continuity starts. On each tick a particle is
 * spawned only if the IfritJambeActive flag is set, two entity checks pass, and the interval
 * allows it.
 */
package net.selbevia.zaytwenty.mixins;

import jalbetra.AddonParticleEffects;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.util.Interval;

@Mixin(value = ConcasseAbility.class, remap = false)
public class ConcasseAbilityMixin {

    /**
     * A unique field added to each ability instance, so separate instances keep separate timers.
     */
    @Unique private final Interval zaytwenty$ifritParticleInterval = new Interval(2);

    @Inject(method = "startContinuityEvent", at = @At("TAIL"))
    private void zaytwenty$restartIfritConcasseParticles(LivingEntity entity, IAbility ability,
                                                          CallbackInfo info) {
        // Resetting at start makes each use begin its timing from zero instead of carrying over
        // the last use's state.
        this.zaytwenty$ifritParticleInterval.restartIntervalToZero();
    }

    @Inject(method = "tickContinuityEvent", at = @At("TAIL"))
    private void zaytwenty$spawnIfritConcasseParticle(LivingEntity entity, IAbility ability,
                                                       CallbackInfo info) {
        if (entity.m_9236_().f_46443_) {
            return;
        }
        if (entity.m_20096_()) {
            return;
        }
        if (!entity.getPersistentData().m_128471_("IfritJambeActive")) {
            return;
        }
        // Reached only when none of the earlier returns fired, since the checks run in this order.
        if (!this.zaytwenty$ifritParticleInterval.canTick()) {
            return;
        }
        // The particle is placed 1.5 above the entity's base position.
        WyHelper.spawnParticleEffect(AddonParticleEffects.ifritConcasseEffect.get(), entity,
                entity.m_20185_(), entity.m_20186_() + 1.5, entity.m_20189_());
    }
}
