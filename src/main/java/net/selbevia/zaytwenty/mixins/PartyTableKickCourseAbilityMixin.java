/*
 * Changes how PartyTableKickCourseAbility spawns particles during its continuity event when the
 * entity's persistent data has the IfritJambeActive flag set. A redirect swaps the particle effect
 * of the spawn call in duringContinuityEvent, and a tail injection adds one more Ifrit spawn at
 * the end of each call. That extra spawn is skipped when DiableJambeAbility is continuous for the
 * same entity.
 */
package net.selbevia.zaytwenty.mixins;

import jalbetra.AddonParticleEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.DiableJambeAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.PartyTableKickCourseAbility;
import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

@Mixin(value = PartyTableKickCourseAbility.class, remap = false)
public class PartyTableKickCourseAbilityMixin {

    /**
     * Calls to WyHelper.spawnParticleEffect targeted in duringContinuityEvent are routed here
     * instead of running directly, so this method must spawn something itself or the particle is
     * lost.
     */
    @Redirect(method = "duringContinuityEvent",
            at = @At(value = "INVOKE",
                    target = "Lxyz/pixelatedw/mineminenomi/api/WyHelper;spawnParticleEffect(Lxyz/pixelatedw/mineminenomi/particles/effects/ParticleEffect;Lnet/minecraft/world/entity/Entity;DDD)V"))
    private void zaytwenty$swapIfritPartyTableParticle(ParticleEffect<?> defaultParticle,
                                                       Entity entity, double x, double y, double z) {
        if (entity.getPersistentData().m_128471_("IfritJambeActive")) {
            // Keeps the original coordinates and only swaps the effect, so the Ifrit particle
            // appears exactly where the default one would have.
            WyHelper.spawnParticleEffect(AddonParticleEffects.ifritPartyTableEffect.get(), entity, x, y, z);
        } else {
            // Without the flag the original effect and arguments pass through unchanged.
            WyHelper.spawnParticleEffect(defaultParticle, entity, x, y, z);
        }
    }

    /**
     * Runs after the original body has finished, adding to the redirected spawn rather than
     * replacing it.
     */
    @Inject(method = "duringContinuityEvent", at = @At("TAIL"))
    private void zaytwenty$spawnIfritPartyTableParticle(LivingEntity entity, IAbility ability,
                                                        CallbackInfoReturnable<Boolean> cir) {
        if (entity.m_9236_().f_46443_) return;
        if (!entity.getPersistentData().m_128471_("IfritJambeActive")) return;
        // All three guards must pass before the extra spawn: the level check, the IfritJambeActive
        // flag, and Diable Jambe not being continuous.
        if (zaytwenty$isDiableActive(entity)) return;

        WyHelper.spawnParticleEffect(AddonParticleEffects.ifritPartyTableEffect.get(),
                entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    @Unique
    private boolean zaytwenty$isDiableActive(LivingEntity entity) {
        // Looks up the equipped DiableJambeAbility in the entity's ability capability and reports
        // whether it is continuous; an absent capability yields false.
        return AbilityCapability.get(entity)
                .map(data -> (DiableJambeAbility) data.getEquippedAbility(DiableJambeAbility.INSTANCE.get()))
                .map(Ability::isContinuous)
                .orElse(false);
    }
}
