/*
 * Charged dash ability for the Precision Needle fighting style that needs the Metal Rod in hand.
 * Using it toggles a charge. When the charge ends, the teleport component moves the user, and
 * targets on the line behind are damaged and given an effect, followed by particles, sounds and a
 * cooldown. A static unlock check gates the ability on style, doriki and a needle hit count, while
 * the constructor wires the charge, range, damage, hit-tracking, animation and teleport components
 * together. A failed teleport skips all hits and sets half the cooldown.
 */
package jalbetra;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.TeleportComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;

public class NeedleDashAbility extends Ability {

    private static final ResourceLocation ICON_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("jalbetra", "textures/abilities/needle/needle_dash.png");

    /**
     * The unlock line quotes 30 hits and 500 doriki; these must match HITS_REQUIRED and
     * DORIKI_REQUIRED in meetsUnlockRequirements, which do the real check.
     */
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText("jalbetra", "needle_dash",
            ImmutablePair.of(
                    "Vanish and reappear at your target in an instant, piercing through all enemies along the path. Poisons on hit. Requires Metal Rod.\n§7Unlock: 30 Needle Hits • 500 Doriki",
                    null));

    /**
     * DAMAGE feeds both the tooltip and hurtTarget. CHARGE_AMOUNT sets the charge length and, cast
     * to int 20, the animation length. COOLDOWN 100 applies after a dash and 50 after a failed
     * teleport.
     */
    private static final float DAMAGE = 25F;
    private static final float CHARGE_AMOUNT = 20F;
    private static final float COOLDOWN = 100F;
    private static final float RANGE = 20F;
    private static final float LINE_WIDTH = 1.0F;

    /**
     * Tooltips are built from the same constants the ability uses, so changing a constant also
     * updates its tooltip.
     */
    public static final AbilityCore<NeedleDashAbility> NEEDLE_DASH = new AbilityCore.Builder<>("needle_dash",
            "Needle Dash", AbilityCategory.STYLE, NeedleDashAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    DealDamageComponent.getTooltip(DAMAGE, DAMAGE),
                    ChargeComponent.getTooltip(CHARGE_AMOUNT),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.POISON)
            .setUnlockCheck(NeedleDashAbility::meetsUnlockRequirements)
            .setIcon(ICON_TEXTURE)
            .build();

    /**
     * The charge component calls these three handlers, and onChargeEnd carries the whole dash.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Cleared at every charge start, so targets recorded in one dash do not block hits in the
     * next.
     */
    private final HitTrackerComponent hitTracker = new HitTrackerComponent(this);
    private final TeleportComponent teleportComponent = new TeleportComponent(this);

    /**
     * Checks run in order: stats present, Precision Needle style, at least 500 doriki, then at
     * least 30 needle hits. Missing stats or needle data count as locked, and 499 doriki fails
     * even with 30 hits.
     */
    private static boolean meetsUnlockRequirements(LivingEntity player) {
        final int HITS_REQUIRED = 30;
        final int DORIKI_REQUIRED = 500;

        IEntityStats stats = EntityStatsCapability.get(player).orElse(null);
        if (stats == null)
            return false;

        boolean hasNeedleStyle = stats.getFightingStyle()
                .map(style -> style.equals(FightingStyles.PRECISION_NEEDLE.get()))
                .orElse(false);
        if (!hasNeedleStyle)
            return false;

        double doriki = stats.getDoriki();
        if (doriki < DORIKI_REQUIRED)
            return false;

        return NeedleCapabilities.getNeedleData(player)
                .map(data -> data.getHits() >= HITS_REQUIRED)
                .orElse(false);
    }

    public NeedleDashAbility(AbilityCore<NeedleDashAbility> abilityCore) {
        super(abilityCore);
        this.addComponents(this.chargeComponent, damageComponent, rangeComponent, animationComponent, hitTracker,
                teleportComponent);

        teleportComponent.setStopIfHit(true);
        teleportComponent.setBlockYGain(true);
        // stopAnimation is tied to cooldown start, so the POINT_WEAPON animation ends whether the
        // dash succeeds (cooldown 100) or the teleport fails (cooldown 50).
        this.cooldownComponent.addStartEvent(100, this::stopAnimation);
        this.addCanUseCheck(this::requireMetalRod);
        this.addUseEvent(this::toggleCharge);
        this.setDisplayIcon(ICON_TEXTURE);
    }

    /**
     * Returns a failing Result with a chat message when the item from m_21205_ is not METAL_ROD.
     */
    private Result requireMetalRod(LivingEntity player, IAbility ability) {
        if (!player.m_21205_().m_150930_(MetalRodItems.METAL_ROD.get())) {
            return Result.fail(Component.m_237113_("§c[Needle Dash] Requires Metal Rod in main hand"));
        }
        return Result.success();
    }

    /**
     * The first use starts a CHARGE_AMOUNT charge; using it again while charging calls
     * stopCharging instead of restarting it.
     */
    private void toggleCharge(LivingEntity player, IAbility ability) {
        if (!this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(player, CHARGE_AMOUNT);
        } else {
            this.chargeComponent.stopCharging(player);
        }
    }

    /**
     * Hit records reset before anything else so the coming dash starts clean; the animation is
     * given the charge length of 20.
     */
    private void onChargeStart(LivingEntity player, IAbility ability) {
        hitTracker.clearHits();
        this.animationComponent.start(player, ModAnimations.POINT_WEAPON, (int) CHARGE_AMOUNT);
    }

    private void onChargeTick(LivingEntity player, IAbility ability) {
    }

    /**
     * Order matters: calculateDestination must run before getTeleportDistance is read, and targets
     * are gathered while the player still stands at the start, before teleport moves them.
     */
    private void onChargeEnd(LivingEntity player, IAbility ability) {
        teleportComponent.calculateDestination(player, RANGE, RANGE);

        List<LivingEntity> targetsInLine = rangeComponent.getTargetsInLine(player,
                teleportComponent.getTeleportDistance(), LINE_WIDTH);

        // A failed teleport sets half the cooldown, 50, and returns before any damage, effects,
        // particles or sounds.
        if (!teleportComponent.teleport(player)) {
            this.cooldownComponent.startCooldown(player, COOLDOWN / 2);
            return;
        }

        // Particles spawn only when the level is not client-side, where the cast to ServerLevel
        // holds. px, py and pz are read after the teleport, so the bursts mark the arrival point
        // raised by 1 on y.
        if (!player.m_9236_().m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            double px = player.m_20185_();
            double py = player.m_20186_();
            double pz = player.m_20189_();

            WyHelper.spawnParticleEffect(ModParticleEffects.WINK_EXPLOSION.get(), player, px, py + 1, pz);

            SimpleParticleData dokuCloud = new SimpleParticleData(ModParticleTypes.DOKU.get());
            dokuCloud.setColor(0.18f, 0.85f, 0.35f);
            dokuCloud.setSize(1.6f);
            dokuCloud.setLife(12);
            serverLevel.m_8767_(
                    dokuCloud, px, py + 1, pz,
                    8, 0.4, 0.35, 0.4, 0.0);

            SimpleParticleData dokuPink = new SimpleParticleData(ModParticleTypes.DOKU_PINK.get());
            dokuPink.setColor(0.15f, 0.75f, 0.28f);
            dokuPink.setSize(1.1f);
            dokuPink.setLife(9);
            serverLevel.m_8767_(
                    dokuPink, px, py + 1, pz,
                    5, 0.3, 0.25, 0.3, 0.0);
        }

        // Each target that passes the hit tracker and is actually hurt gets the f_19614_ effect
        // for 100 ticks at amplifier 2. It also adds one poison application to the player's count
        // and spawns a particle puff at the target.
        for (LivingEntity target : targetsInLine) {
            if (hitTracker.canHit(target)) {
                if (damageComponent.hurtTarget(player, target, DAMAGE)) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 2, false, true));

                    NeedleCapabilities.incrementPoisonApplications(player);

                    if (!player.m_9236_().m_5776_()) {
                        ServerLevel serverLevel = (ServerLevel) player.m_9236_();
                        SimpleParticleData dokuHit = new SimpleParticleData(ModParticleTypes.DOKU.get());
                        dokuHit.setColor(0.18f, 0.85f, 0.35f);
                        dokuHit.setSize(1.4f);
                        dokuHit.setLife(10);
                        serverLevel.m_8767_(
                                dokuHit, target.m_20185_(), target.m_20188_(), target.m_20189_(),
                                6, 0.3, 0.25, 0.3, 0.0);
                    }
                }
            }
        }

        player.m_21011_(InteractionHand.MAIN_HAND, true);

        // Sounds play at the arrival position and only on the successful path.
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundSource.PLAYERS,
                2.0F, 1.4F);
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.SHIGAN_SFX.get(), SoundSource.PLAYERS, 1.5F, 1.2F);
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.TELEPORT_SFX.get(), SoundSource.PLAYERS, 1.2F,
                1.5F);

        // The full cooldown of 100 starts here, which also fires stopAnimation.
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    public void stopAnimation(LivingEntity player, IAbility ability) {
        this.animationComponent.stop(player);
    }
}
