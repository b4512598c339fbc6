/*
 * Ember Strike is a style ability that spends 20 gunpowder per use and hits each living entity in
 * a 6-block line in front of the user. Each target that takes the damage is knocked back, and on
 * the server it gets smoke and flame particles and a small explosion that breaks blocks. After a
 * successful spend the cooldown starts; if the spend fails, the user only gets a chat message and
 * no cooldown starts. The unlock needs the gunpowder-fist style and a pool of at least 50. The
 * static block builds the ability core after assigning emberTexture, because the builder reads
 * that field.
 */
package jalbetra;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;

import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class EmberStrikeAbility extends Ability {
   private static final ResourceLocation emberTexture;
   private static final Component[] descriptionLine = AbilityHelper.registerDescriptionText("jalbetra", "ember_strike", ImmutablePair.of("A swift explosive jab that ignites gunpowder on impact, creating a small detonation.", null));
   /**
    * The gunpowder pool needed to unlock; the per-use cost is gunpowderRequired.
    */
   private static final int unlockGunpowderPool = 50;
   /**
    * The failure message in onUse shows this cost as a literal 20, so the two must be changed
    * together.
    */
   private static final int gunpowderRequired = 20;
   private static final float damage = 18.0F;
   /**
    * Passed unchanged to startCooldown once a use has spent its gunpowder.
    */
   private static final float cooldownSeconds = 80.0F;
   private static final float range = 6.0F;
   public static final AbilityCore<EmberStrikeAbility> EMBER_STRIKE;
   private final DealDamageComponent dealDamage;
   private final RangeComponent rangeComponent;
   private final HitTrackerComponent hitTracker;
   private final ExplosionComponent explosionComponent;

   /**
    * Components go through addComponents so the ability framework can drive them; using the
    * ability also requires an empty hand, through the added use check.
    */
   public EmberStrikeAbility(AbilityCore<EmberStrikeAbility> core) {
      super(core);
      this.dealDamage = new DealDamageComponent(this);
      this.rangeComponent = new RangeComponent(this);
      this.hitTracker = new HitTrackerComponent(this);
      this.explosionComponent = new ExplosionComponent(this);
      this.addComponents(this.dealDamage, this.rangeComponent, this.hitTracker, this.explosionComponent);
      this.addUseEvent(this::onUse);
      this.addCanUseCheck(AbilityUseConditions::requiresEmptyHand);
      this.setDisplayIcon(emberTexture);
   }

   private void onUse(LivingEntity entity, IAbility ability) {
      GunpowderData gunpowder = GunpowderCapability.getGunpowder(entity).orElse(null);
      // consumePool runs only when the capability is present; if it returns false, the else branch
      // only sends the shortfall message.
      if (gunpowder != null && gunpowder.consumePool(gunpowderRequired)) {
         // Resets the hit record at the start of each use, so canHit applies to this strike only.
         this.hitTracker.clearHits();
         entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.GENERIC_EXPLOSION_SHORT.get(), SoundSource.PLAYERS, 1.2F, 1.4F);
         // The arm-swing animation packet goes out only on the server, because the level is cast
         // to ServerLevel; on the client the cast would fail.
         if (!entity.m_9236_().m_5776_()) {
            ((ServerLevel)entity.m_9236_()).m_7726_().m_8394_(entity, new ClientboundAnimatePacket(entity, 0));
         }

         // Targets are collected along the user's line of sight, up to the 6-block range with a
         // width of 1.
         List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, range, 1.0F);

         for(LivingEntity target : targets) {
            // The knockback, particles and explosion happen only for targets that canHit allows
            // and that hurtTarget reports as damaged.
            if (this.hitTracker.canHit(target) && this.dealDamage.hurtTarget(entity, target, damage)) {
               if (!entity.m_9236_().m_5776_()) {
                  // Sets the target's velocity to the user's unit look vector scaled by 2.5
                  // horizontally and 0.8 vertically; for example, a look of (0.6, 0, 0.8) gives
                  // (1.5, 0, 2.0).
                  target.m_20256_(entity.m_20154_().m_82541_().m_82542_(2.5, 0.8, 2.5));
                  ((ServerLevel)entity.m_9236_()).m_8767_(ParticleTypes.f_123755_, target.m_20185_(), target.m_20188_(), target.m_20189_(), 10, 0.4, 0.3, 0.4, 0.02);
                  ((ServerLevel)entity.m_9236_()).m_8767_(new SimpleParticleData(ModParticleTypes.MOKU.get()).setColor(0.22F, 0.2F, 0.19F), target.m_20185_(), target.m_20188_(), target.m_20189_(), 3, 0.25, 0.2, 0.25, 0.0);
                  ((ServerLevel)entity.m_9236_()).m_8767_(new SimpleParticleData(ModParticleTypes.MOKU2.get()).setColor(0.28F, 0.25F, 0.23F), target.m_20185_(), target.m_20188_(), target.m_20189_(), 2, 0.35, 0.25, 0.35, 0.0);
                  ((ServerLevel)entity.m_9236_()).m_8767_(new SimpleParticleData(ModParticleTypes.MOKU2.get()).setColor(0.22F, 0.2F, 0.19F).setSize(2.5F), target.m_20185_(), target.m_20188_(), target.m_20189_(), 5, 0.6, 0.3, 0.6, 0.0);
                  // All particles spawn at the target's X, eye height and Z.
                  ServerLevel level = (ServerLevel)entity.m_9236_();
                  SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
                  data.setSize(1.8F);
                  data.setLife(7);
                  int ring = 8;

                  // Flame particles pushed outwards in a horizontal ring
                  for(int i = 0; i < ring; ++i) {
                     // Angles step by 45 degrees; for example, i = 2 gives π/2, which is the
                     // direction (0, 0.15, 1). A count of 0 makes the offsets a direction scaled
                     // by the speed of 0.35, so each flame flies outwards.
                     double angle = (double)i / ring * Math.PI * 2.0;
                     level.m_8767_(data, target.m_20185_(), target.m_20188_(), target.m_20189_(), 0, Math.cos(angle), 0.15, Math.sin(angle), 0.35);
                  }

                  // A power-2 explosion at the target that hurts no entities and spares the owner,
                  // but destroys blocks and starts no fire; the final call sets it off.
                  AbilityExplosion explosion = this.explosionComponent.createExplosion(entity, target.m_20185_(), target.m_20188_(), target.m_20189_(), 2.0F);
                  explosion.setDamageEntities(false);
                  explosion.setDamageOwner(false);
                  explosion.setDestroyBlocks(true);
                  explosion.setFireAfterExplosion(false);
                  explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION2);
                  explosion.m_46061_();
               }
            }
         }

         // The cooldown starts after any successful spend, even if no target was hit.
         this.cooldownComponent.startCooldown(entity, cooldownSeconds);
      } else {
         // Shows a pool of 0 when the user has no gunpowder capability.
         WyHelper.sendMessage(entity, Component.m_237113_("§6[Ember Strike] §cNeed: §f20 §cHave: §f" + (gunpowder == null ? 0 : gunpowder.getPool()) + " §7gunpowder"));
      }
   }

   /**
    * Requires the gunpowder-fist style, non-negative doriki (NaN also passes) and a gunpowder
    * pool of at least 50.
    */
   private static boolean canUnlock(LivingEntity entity) {
      IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
      if (stats == null) {
         return false;
      } else {
         // A missing fighting style counts as not having the gunpowder fist.
         boolean hasGunpowderFist = stats.getFightingStyle().map((style) -> style.equals(FightingStyles.GUNPOWDER_FIST.get())).orElse(false);
         if (!hasGunpowderFist) {
            return false;
         } else if (stats.getDoriki() < 0.0) {
            return false;
         } else {
            GunpowderData gunpowder = GunpowderCapability.getGunpowder(entity).orElse(null);
            return gunpowder != null && gunpowder.getPool() >= unlockGunpowderPool;
         }
      }
   }

   static {
      // Must be assigned before the core is built on the next line, since the builder and the
      // constructor read emberTexture; descriptionLine is already set, because its initializer
      // comes earlier in the class.
      emberTexture = ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/abilities/gunpowder/ember_strike.png");
      EMBER_STRIKE = new AbilityCore.Builder<>("ember_strike", "Ember Strike", AbilityCategory.STYLE, EmberStrikeAbility::new).addDescriptionLine(descriptionLine).addAdvancedDescriptionLine(DealDamageComponent.getTooltip(damage, damage), RangeComponent.getTooltip(range, RangeComponent.RangeType.LINE)).setSourceHakiNature(SourceHakiNature.HARDENING).setUnlockCheck(EmberStrikeAbility::canUnlock).setIcon(emberTexture).build();
   }
}
