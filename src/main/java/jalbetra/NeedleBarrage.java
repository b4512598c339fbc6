package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.ThrowingWeaponEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

/**
 * Precision Needle — Active Ability: Needle Barrage
 *
 * A rapid-fire volley of Metal Needles launched at blinding speed.
 * Each needle pierces through enemies and injects venom on impact.
 * Consumes up to 7 Metal Needles from the player's inventory.
 *
 * - Uses ProjectileComponent for projectile spawning
 * - Uses AnimationComponent for throw animation
 * - Uses ChargeComponent for charge-up before release
 * - Uses ContinuousComponent for the firing sequence
 *
 * Unlock: 150 needle hits, 80 poisons, 2500 doriki
 */
public class NeedleBarrage extends Ability {

    // Texture reference for the ability icon
    private static final ResourceLocation needleTexture = ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/abilities/needle/needle_barrage.png");

    // What the ability does
    private static final Component[] description = AbilityHelper.registerDescriptionText("jalbetra", "needle_barrage",
            ImmutablePair.of("Hurl a rapid barrage of Metal Needles at blinding speed. "
                    + "Each needle pierces through enemies and injects venom on impact. "
                    + "Consumes up to 7 Metal Needles from your inventory.\n"
                    + "§7Unlock: 150 Needle Hits • 80 Poisons • 2500 Doriki", null));

    // Projectile damage per needle in the volley
    private static final float hitDamage = 7.5F;
    // Charge time before the barrage fires (ticks)
    private static final float chargeTime = 18F;
    // Cooldown after the last needle is fired
    private static final float cooldownTime = 160F;
    // Maximum number of needles consumed per barrage
    private static final int maxNeedles = 7;
    // Interval between each shot in the volley (ticks)
    private static final int shotInterval = 3;
    // Velocity of each individual needle
    private static final float shootVelocity = 3.5F;
    // Lower = more accurate
    private static final float shootInaccuracy = 0.0F;

    /**
     * Registered in the STYLE category, with meetsUnlockRequirements as its unlock check.
     * FightingStyles lists this CORE among the Precision Needle top abilities.
     */
    public static final AbilityCore<NeedleBarrage> CORE = new AbilityCore.Builder<>("needle_barrage", "Needle Barrage", AbilityCategory.STYLE, NeedleBarrage::new)
            .addDescriptionLine(description)
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.POISON)
            .setUnlockCheck(NeedleBarrage::meetsUnlockRequirements)
            .setIcon(needleTexture)
            .build();

    // The projectile component handling the barrage volley
    private final ProjectileComponent projectile;
    // The charge component for the charge-up phase
    private final ChargeComponent charge;
    // The continuous component driving the firing sequence
    private final ContinuousComponent continuous;
    // The animation component to play the throw animation
    private final AnimationComponent animation;

    // The amount of shots fired so far in the current barrage
    private int shotsFired = 0;
    // The total number of needles being fired in the current barrage
    private int needlesToFire = 0;

    /**
     * All four components go through addComponents below, so each one is set up here before use.
     */
    public NeedleBarrage(AbilityCore<NeedleBarrage> core) {
        super(core);

        // ProjectileComponent fires a single ThrowingWeaponEntity per call
        // We repeat it every few ticks using the ContinuousComponent below
        this.projectile = new ProjectileComponent(this, (entity) -> {
            // Every shot builds a fresh entity carrying a new one-rod ItemStack made here.
            // Inventory needles are removed separately by consumeNeedles before the volley starts,
            // not per shot.
            ThrowingWeaponEntity weapon = new ThrowingWeaponEntity(entity.m_9236_(), entity, new ItemStack(MetalRodItems.METAL_ROD.get()));
            weapon.setDamage(hitDamage);
            // Only LivingEntity hit results get poison, the counter bump and particles; any other
            // hit result does nothing in this handler.
            weapon.addEntityHitEvent(100, (hitResult) -> {
                if (hitResult.m_82443_() instanceof LivingEntity target) {
                    // This return must come first, because the ServerLevel cast on the next line
                    // relies on m_5776_() being false.
                    if (target.m_9236_().m_5776_())
                        return;
                    ServerLevel serverWorld = (ServerLevel) target.m_9236_();

                    // Apply the Doku Doku no Mi poison on every needle hit
                    target.m_7292_(new MobEffectInstance(ModEffects.DOKU_POISON.get(), 80, 1, false, true));

                    // Track poison hit for unlock requirements.
                    net.selbevia.zaytwenty.data.needle.NeedleCapabilities.incrementPoisonApplications(entity);

                    // Green poison cloud on impact
                    SimpleParticleData dokuParticle = new SimpleParticleData(ModParticleTypes.DOKU.get());
                    // Two bursts per hit: 6 larger, longer-lived particles 0.2 below the
                    // m_20188_() height, then 4 smaller ones at that height with a tighter spread.
                    dokuParticle.setColor(0.18F, 0.85F, 0.35F);
                    dokuParticle.setSize(1.4F);
                    dokuParticle.setLife(10);
                    serverWorld.m_8767_(dokuParticle, target.m_20185_(), target.m_20188_() - 0.2D, target.m_20189_(), 6, 0.3D, 0.25D, 0.3D, 0.0D);

                    SimpleParticleData dokuPinkParticle = new SimpleParticleData(ModParticleTypes.DOKU_PINK.get());
                    dokuPinkParticle.setColor(0.15F, 0.75F, 0.28F);
                    dokuPinkParticle.setSize(1.0F);
                    dokuPinkParticle.setLife(8);
                    serverWorld.m_8767_(dokuPinkParticle, target.m_20185_(), target.m_20188_(), target.m_20189_(), 4, 0.2D, 0.2D, 0.2D, 0.0D);
                }
            });
            return weapon;
        });

        // Charges up before the barrage fires
        this.charge = new ChargeComponent(this)
                .addStartEvent(this::onChargeStart)
                .addEndEvent(this::onChargeEnd);

        // Fires the volley one shot at a time
        this.continuous = new ContinuousComponent(this)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);

        this.animation = new AnimationComponent(this);

        // Only components passed here take part in the ability; a new component also needs adding
        // to this call.
        addComponents(this.projectile, this.charge, this.continuous, this.animation);
        // The check passes with a single needle, so a barrage may fire fewer than maxNeedles
        // shots.
        addCanUseCheck(this::checkCanUse);
        addUseEvent(this::onUse);
        setDisplayIcon(needleTexture);
    }

    /**
     * Checks if the entity has at least one Metal Needle available.
     */
    private Result checkCanUse(LivingEntity entity, IAbility ability) {
        // countNeedles caps its result at maxNeedles, so here it only tells zero apart from some.
        int needles = countNeedles(entity);
        if (needles <= 0)
            return Result.fail(Component.m_237113_("§c[Needle Barrage] Requires at least 1 Metal Needle in inventory"));
        return Result.success();
    }

    /**
     * Toggle: the first use starts an 18-tick charge, and a second use during the charge ends it
     * early through stopCharging.
     */
    private void onUse(LivingEntity entity, IAbility ability) {
        if (!this.charge.isCharging())
            this.charge.startCharging(entity, chargeTime);
        else
            this.charge.stopCharging(entity);
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // The animation length is chargeTime cast to int (18 ticks), so it matches the charge.
        this.animation.start(entity, ModAnimations.THROW_SPEAR, (int) chargeTime);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.SHIGAN_SFX.get(), SoundSource.PLAYERS, 0.7F, 1.6F);
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        this.animation.stop(entity);

        // The animation stops in every case, but needle consumption and the volley run only when
        // m_5776_() is false.
        if (entity.m_9236_().m_5776_())
            return;

        // Reset and count how many needles we can fire this barrage
        this.shotsFired = 0;
        // Needles are taken once, before any shot, so the shot count is fixed for this barrage
        // whatever happens to the inventory mid-volley.
        this.needlesToFire = consumeNeedles(entity, maxNeedles);

        // Needles can be gone by the end of the charge. Then only a 20-tick cooldown applies and
        // no volley starts, so onContinuityEnd and its 160-tick cooldown never run.
        if (this.needlesToFire <= 0) {
            // Nothing consumed — short cooldown instead
            this.cooldownComponent.startCooldown(entity, 20F);
            return;
        }

        // Total duration = (needlesToFire * shotInterval) + a small tail
        float totalDuration = (this.needlesToFire * shotInterval) + 2.0F;
        this.continuous.startContinuity(entity, totalDuration);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (entity.m_9236_().m_5776_())
            return;

        // The continue time is truncated to an int before the modulo, so a fractional time counts
        // as the tick below it.
        int ticksSinceStart = (int) this.continuous.getContinueTime();

        // Fire one needle every 'shotInterval' ticks
        if (ticksSinceStart % shotInterval == 0 && this.shotsFired < this.needlesToFire) {
            // Each shot is fired at velocity 3.5 with zero inaccuracy, so the needles fly straight
            // along the aim.
            this.projectile.shoot(entity, shootVelocity, shootInaccuracy);

            // Swing the main hand for each throw
            entity.m_21011_(InteractionHand.MAIN_HAND, true);

            // Whoosh sound per needle
            entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.SHIGAN_SFX.get(), SoundSource.PLAYERS, 0.9F, 1.3F + (this.shotsFired * 0.05F));

            // The increment comes after the sound, so the pitch climbs from 1.3 on the first
            // needle to 1.6 on the seventh.
            this.shotsFired++;

            // Stop continuity early once all needles are fired
            if (this.shotsFired >= this.needlesToFire)
                this.continuous.stopContinuity(entity);
        }
    }

    /**
     * Clears both counters so the next charge starts from zero, then applies the full 160-tick
     * cooldown.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // Reset state
        this.shotsFired = 0;
        this.needlesToFire = 0;
        this.cooldownComponent.startCooldown(entity, cooldownTime);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Needle inventory helpers
    // ─────────────────────────────────────────────────────────────────────────

    private static int countNeedles(LivingEntity entity) {
        // Players: every matching stack in f_35974_ and f_35976_ is summed, and the total is
        // capped so the result is always between 0 and maxNeedles.
        if (entity instanceof Player player) {
            int count = 0;
            for (ItemStack s : player.m_150109_().f_35974_)
                if (s.m_150930_(MetalRodItems.METAL_ROD.get()))
                    count += s.m_41613_();
            for (ItemStack s : player.m_150109_().f_35976_)
                if (s.m_150930_(MetalRodItems.METAL_ROD.get()))
                    count += s.m_41613_();
            return Math.min(count, maxNeedles);
        }
        // For NPCs — just check the main hand
        ItemStack held = entity.m_21205_();
        if (held.m_150930_(MetalRodItems.METAL_ROD.get()))
            return Math.min(held.m_41613_(), maxNeedles);
        return 0;
    }

    /**
     * Consumes up to {@code amount} Metal Needles from the entity.
     *
     * @return the actual amount consumed (may be less than amount if not enough)
     */
    private static int consumeNeedles(LivingEntity entity, int amount) {
        // Stacks are drained in order, f_35974_ front to back, then f_35976_. For example, stacks
        // of 3 and 10 with amount 7 lose 3 and then 4.
        int available = countNeedles(entity);
        int toConsume = Math.min(available, amount);
        if (toConsume <= 0)
            return 0;

        if (entity instanceof Player player) {
            // When f_35937_ is true, the full count is returned without shrinking any stack, so
            // the volley fires while the inventory stays unchanged.
            if (player.m_150110_().f_35937_) // Creative — do not consume
                return toConsume;

            int remaining = toConsume;
            for (ItemStack s : player.m_150109_().f_35974_) {
                if (remaining <= 0)
                    break;
                if (s.m_150930_(MetalRodItems.METAL_ROD.get())) {
                    int take = Math.min(s.m_41613_(), remaining);
                    s.m_41774_(take);
                    remaining -= take;
                }
            }
            for (ItemStack s : player.m_150109_().f_35976_) {
                if (remaining <= 0)
                    break;
                if (s.m_150930_(MetalRodItems.METAL_ROD.get())) {
                    int take = Math.min(s.m_41613_(), remaining);
                    s.m_41774_(take);
                    remaining -= take;
                }
            }
            // Returns the number actually removed; a shortfall shows up here if the lists hold
            // fewer needles than countNeedles reported.
            return toConsume - remaining;
        }

        // For NPCs — consume from main hand
        ItemStack held = entity.m_21205_();
        // Non-players lose needles only from the main-hand stack, matching what countNeedles
        // counts for them.
        if (held.m_150930_(MetalRodItems.METAL_ROD.get())) {
            int take = Math.min(held.m_41613_(), toConsume);
            held.m_41774_(take);
            return take;
        }

        return 0;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Unlock requirements
    // ─────────────────────────────────────────────────────────────────────────

    private static final int REQUIRED_DORIKI = 2500;
    private static final int REQUIRED_POISONS = 80;
    private static final int REQUIRED_NEEDLE_HITS = 150;

    /**
     * Checks run cheapest first. Missing stats, a style other than PRECISION_NEEDLE, doriki below
     * 2500, or absent needle data all fail. Otherwise both at least 150 hits and at least 80
     * poisons are required, each with the boundary value included.
     */
    private static boolean meetsUnlockRequirements(LivingEntity entity) {
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null)
            return false;

        // Must have Precision Needle fighting style
        var fightingStyle = stats.getFightingStyle();
        boolean hasPrecision = fightingStyle
                .map(s -> s.equals(FightingStyles.PRECISION_NEEDLE.get()))
                .orElse(false);
        if (!hasPrecision)
            return false;

        // Must have at least REQUIRED_DORIKI doriki
        if (stats.getDoriki() < REQUIRED_DORIKI)
            return false;

        // Check needle hit count AND poison application count
        return net.selbevia.zaytwenty.data.needle.NeedleCapabilities.getNeedleData(entity)
                .map(data -> data.getHits() >= REQUIRED_NEEDLE_HITS
                        && data.getPoisonApplications() >= REQUIRED_POISONS)
                .orElse(false);
    }
}
