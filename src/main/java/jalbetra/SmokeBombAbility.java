/*
 * Smoke Bomb ability that, when used on the server, plays two sounds, sets off an explosion that
 * harms nothing and is kept only for its smoke, sends six bursts of MOKU and MOKU2 cloud particles
 * around the user, grants SUKE_INVISIBILITY for 100 ticks and starts a 400-tick cooldown. CORE
 * registers it as a STYLE ability of SMOKE element and SPECIAL haki nature. Unlocking depends on
 * meetsUnlockRequirements, which checks fighting style, doriki and needle data.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;

/**
 * Smoke Bomb — vanish for 5 seconds inside a cloud of smoke.
 * 20 second cooldown.
 */
public class SmokeBombAbility extends Ability {

    private static final ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/abilities/needle/smoke_bomb.png");
    /**
     * The description spells out 5 seconds and the 60, 20 and 1000 unlock figures as literal text,
     * so it must be edited by hand whenever INVISIBILITY_DURATION or a REQUIRED_ constant changes.
     */
    private static final Component[] description = AbilityHelper.registerDescriptionText("jalbetra", "smoke_bomb",
        ImmutablePair.of("Detonate a smoke bomb at your feet, vanishing completely for 5 seconds inside a thick cloud of smoke.\n§7Unlock: 60 Needle Hits • 20 Poisons • 1000 Doriki", null));

    private static final float COOLDOWN = 400.0F; // 20 seconds at 20 TPS
    private static final int INVISIBILITY_DURATION = 100; // 5 seconds

    /**
     * Static fields initialize in declaration order, so CORE must stay below texture and
     * description, which it reads; if moved above them, it would receive null.
     */
    public static final AbilityCore<SmokeBombAbility> CORE = new AbilityCore.Builder<>(
            "smoke_bomb", "Smoke Bomb", AbilityCategory.STYLE, SmokeBombAbility::new)
            .addDescriptionLine(description)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SMOKE)
            .setUnlockCheck(SmokeBombAbility::meetsUnlockRequirements)
            .setIcon(texture)
            .build();

    private final ExplosionComponent explosionComponent;

    private static final int REQUIRED_NEEDLE_HITS = 60;
    private static final int REQUIRED_POISONS = 20;
    private static final int REQUIRED_DORIKI = 1000;

    /**
     * Each instance gets its own ExplosionComponent, added to the ability's components so that
     * onUse can create explosions through it.
     */
    public SmokeBombAbility(AbilityCore<SmokeBombAbility> core) {
        super(core);
        this.explosionComponent = new ExplosionComponent(this);
        this.addComponents(this.explosionComponent);
        this.addUseEvent(this::onUse);
        this.setDisplayIcon(texture);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // Returns when m_5776_ is true; every effect below runs only past this check, and the
        // ServerLevel cast on the next line depends on it.
        if (entity.m_9236_().m_5776_()) return;

        ServerLevel level = (ServerLevel) entity.m_9236_();

        level.m_5594_(null, entity.m_20183_(), SoundEvents.f_11913_, net.minecraft.sounds.SoundSource.PLAYERS, 1.2F, 1.8F);
        level.m_5594_(null, entity.m_20183_(), ModSounds.GENERIC_EXPLOSION_SHORT.get(), net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.5F);

        // Harmless explosion of size 2.5, used only for its smoke particles
        AbilityExplosion explosion = this.explosionComponent.createExplosion(
                entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 2.5F);
        
        // With all four flags off, the explosion has no block, entity, owner or fire effect; it is
        // kept only for the smoke particles set next.
        explosion.setDestroyBlocks(false);
        explosion.setDamageEntities(false);
        explosion.setDamageOwner(false);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(), CommonExplosionParticleEffect.EXPLOSION4);
        explosion.m_46061_();

        // Massive MOKU particles
        SimpleParticleData mokuParticle = new SimpleParticleData(ModParticleTypes.MOKU.get());
        mokuParticle.setSize(6.0F);
        mokuParticle.setLife(55);
        // Six bursts follow, each with its own height above the feet (0.1 to 2.0), count and
        // spread; the counts total 16 + 12 + 10 + 10 + 8 + 8 = 64 particles, with horizontal
        // spread from 0.9 up to 1.5 for the +0.1 burst.
        level.m_8767_(mokuParticle, entity.m_20185_(), entity.m_20186_() + 0.5,
                entity.m_20189_(), 16, 0.9, 0.7, 0.9, 0.0);

        SimpleParticleData mokuTinted = new SimpleParticleData(ModParticleTypes.MOKU.get());
        mokuTinted.setColor(0.72F, 0.70F, 0.68F);
        mokuTinted.setSize(5.5F);
        mokuTinted.setLife(50);
        level.m_8767_(mokuTinted, entity.m_20185_(), entity.m_20186_() + 0.8,
                entity.m_20189_(), 12, 1.0, 0.5, 1.0, 0.0);

        SimpleParticleData moku2Particle = new SimpleParticleData(ModParticleTypes.MOKU2.get());
        moku2Particle.setSize(7.0F);
        moku2Particle.setLife(65);
        level.m_8767_(moku2Particle, entity.m_20185_(), entity.m_20186_() + 1.2,
                entity.m_20189_(), 10, 1.1, 0.6, 1.1, 0.0);

        SimpleParticleData moku2Tinted = new SimpleParticleData(ModParticleTypes.MOKU2.get());
        moku2Tinted.setColor(0.65F, 0.65F, 0.68F);
        moku2Tinted.setSize(6.5F);
        moku2Tinted.setLife(60);
        level.m_8767_(moku2Tinted, entity.m_20185_(), entity.m_20186_() + 0.3,
                entity.m_20189_(), 10, 1.3, 0.4, 1.3, 0.0);

        SimpleParticleData moku2Ground = new SimpleParticleData(ModParticleTypes.MOKU2.get());
        moku2Ground.setSize(5.0F);
        moku2Ground.setLife(45);
        level.m_8767_(moku2Ground, entity.m_20185_(), entity.m_20186_() + 0.1,
                entity.m_20189_(), 8, 1.5, 0.2, 1.5, 0.0);

        SimpleParticleData mokuGround = new SimpleParticleData(ModParticleTypes.MOKU.get());
        mokuGround.setSize(4.5F);
        mokuGround.setLife(40);
        level.m_8767_(mokuGround, entity.m_20185_(), entity.m_20186_() + 2.0,
                entity.m_20189_(), 8, 1.4, 0.3, 1.4, 0.0);

        // Apply invisibility (5 seconds)
        entity.m_7292_(new MobEffectInstance(ModEffects.SUKE_INVISIBILITY.get(), INVISIBILITY_DURATION, 0, false, false));

        // Started last, so the 400-tick cooldown begins only after a server-side use; the
        // client-side early return never starts it.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Checks run in order and stop at the first failure: a missing stats capability, a fighting
     * style that is absent or not PRECISION_NEEDLE, or doriki below 1000 each return false.
     * Otherwise both needle counts must reach their thresholds, e.g. 60 hits with 19 poisons
     * fails, and missing needle data also gives false.
     */
    private static boolean meetsUnlockRequirements(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity).orElse(null);
        if (props == null) return false;

        if (!props.getFightingStyle().map(fs -> fs.equals(FightingStyles.PRECISION_NEEDLE.get())).orElse(false)) return false;
        if (props.getDoriki() < REQUIRED_DORIKI) return false;

        return NeedleCapabilities.getNeedleData(entity).map(needleData -> {
            return needleData.getHits() >= REQUIRED_NEEDLE_HITS
                    && needleData.getPoisonApplications() >= REQUIRED_POISONS;
        }).orElse(false);
    }
}
