/*
 * Implements a self-heal that is gated by the Metal Needle and driven by a charge. Each use
 * toggles the charge: starting it plays a stab animation and a sound. The charge's end event heals
 * the user, plays a second sound, spawns three red particle layers and starts the cooldown. The
 * can-use check tests the main-hand item on every use. The static unlock check decides who may
 * learn the ability, from fighting style, Doriki and needle capability counters. The heal and
 * charge constants feed both the tooltip lines and the runtime calls.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class InjectionHealAbility extends Ability {
    private static final ResourceLocation texture =
            ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/abilities/needle/injection_heal.png");

    /**
     * The unlock numbers in this text are plain literals; they must be edited together with
     * requiredNeedleHits, requiredPoisons and requiredDoriki, or the tooltip will disagree with
     * meetsUnlockRequirements.
     */
    private static final Component[] description = AbilityHelper.registerDescriptionText(
            "jalbetra", "injection_heal",
            ImmutablePair.of("Drive the Metal Needle into your own flesh, injecting a potent compound that rapidly restores vitality. Requires Metal Needle.\n§7Unlock: 100 Needle Hits • 40 Poisons • 1500 Doriki", null)
    );

    /**
     * Used by both the HealComponent tooltip and healTarget, so the displayed heal (20) and the
     * applied heal stay equal.
     */
    private static final float healAmount = 20f;
    /**
     * Serves as the charge length passed to startCharging and, cast to int, as the animation
     * length, so 25f gives a 25-long stab that matches the charge.
     */
    private static final float chargeAmount = 25f;
    /**
     * Applied only in onChargeEnd, so the cooldown starts after the heal lands, not when the first
     * use begins the charge.
     */
    private static final float cooldownSeconds = 360f;

    public static final AbilityCore<InjectionHealAbility> CORE = new AbilityCore.Builder<>("injection_heal", "Injection", AbilityCategory.STYLE, InjectionHealAbility::new)
            .addDescriptionLine(description)
            .addAdvancedDescriptionLine(
                    HealComponent.getTooltip(healAmount),
                    ChargeComponent.getTooltip(chargeAmount)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setUnlockCheck(InjectionHealAbility::meetsUnlockRequirements)
            .setIcon(texture)
            .build();

    private final HealComponent healComponent;
    private final AnimationComponent animationComponent;
    private final ChargeComponent chargeComponent;
    private static final int requiredNeedleHits = 100;
    private static final int requiredPoisons = 40;
    private static final int requiredDoriki = 1500;


    /**
     * Start and end handlers are attached before the components are added, so the charge component
     * already has both events when the ability is first used.
     */
    public InjectionHealAbility(AbilityCore<InjectionHealAbility> core) {
        super(core);
        this.healComponent = new HealComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::onChargeStart)
                .addEndEvent(this::onChargeEnd);
        addComponents(this.healComponent, this.animationComponent, this.chargeComponent);
        // A failure here returns the red message and blocks the use, so toggleCharge never runs
        // without the needle in hand.
        addCanUseCheck(this::checkMainHandNeedle);
        addUseEvent(this::toggleCharge);
        setDisplayIcon(texture);
    }

    /** Requires Metal Needle in main hand. */
    private Result checkMainHandNeedle(LivingEntity entity, IAbility ability) {
        if (!entity.m_21205_().m_150930_(MetalRodItems.METAL_ROD.get())) {
            return Result.fail(Component.m_237113_("§c[Injection] Requires Metal Needle in main hand"));
        }
        return Result.success();
    }

    /** Starts charging when not charging, otherwise stops the charge, which applies the heal. */
    private void toggleCharge(LivingEntity entity, IAbility ability) {
        // The first use begins a 25 charge. A use made while charging ends it early, and the heal
        // comes from the end event, not from this method.
        if (!chargeComponent.isCharging()) {
            chargeComponent.startCharging(entity, chargeAmount);
        } else {
            chargeComponent.stopCharging(entity);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, ModAnimations.STAB_DOWN, (int) chargeAmount);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.SHIGAN_SFX.get(), SoundSource.PLAYERS, 0.6f, 2f);
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        animationComponent.stop(entity);
        // The same entity is passed as healer and target, so the 20 heal goes to the user.
        healComponent.healTarget(entity, entity, healAmount);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.MAGU_SFX.get(), SoundSource.PLAYERS, 1f, 1.2F);
        // Bright red particle burst around the entity
        if (!entity.m_9236_().m_5776_()) {
            ServerLevel server = (ServerLevel) entity.m_9236_();
            // outer ring
            SimpleParticleData outer1 = new SimpleParticleData(ModParticleTypes.DOKU.get());
            // The three layers differ in color, size, life and vertical offset (0.8, 1.0 and 1.3
            // added to the middle coordinate), which stacks them into a rising burst.
            outer1.setColor(1.0f, 0.08f, 0.08f);
            outer1.setSize(1.6f);
            outer1.setLife(12);
            server.m_8767_(outer1, entity.m_20185_(), entity.m_20186_() + 0.8, entity.m_20189_(), 8, 0.25, 0.2, 0.25, 0.0);
            // middle scarlet
            SimpleParticleData scarlet = new SimpleParticleData(ModParticleTypes.DOKU_PINK.get());
            scarlet.setColor(1.0f, 0.05f, 0.05f);
            scarlet.setSize(2.0f);
            scarlet.setLife(15);
            server.m_8767_(scarlet, entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 6, 0.3, 0.25, 0.3, 0.0);
            // inner core
            SimpleParticleData inner = new SimpleParticleData(ModParticleTypes.DOKU.get());
            inner.setColor(0.9f, 0.05f, 0.05f);
            inner.setSize(1.2f);
            inner.setLife(18);
            server.m_8767_(inner, entity.m_20185_(), entity.m_20186_() + 1.3, entity.m_20189_(), 5, 0.2, 0.3, 0.2, 0.0);
        }
        // Reached only from the end event, so a charge that is started and never finished leaves
        // no cooldown.
        cooldownComponent.startCooldown(entity, cooldownSeconds);
    }

    private static boolean meetsUnlockRequirements(LivingEntity entity) {
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        // The checks short-circuit in order: missing stats, a style other than Precision Needle,
        // Doriki under 1500, then the needle counters. For example, 1499 Doriki fails even with
        // 500 hits and 100 poisons. Absent needle data also gives false.
        if (stats == null) return false;
        // Fighting style: Precision Needle
        if (!stats.getFightingStyle().map(fs -> fs.equals(FightingStyles.PRECISION_NEEDLE.get())).orElse(false)) return false;
        // Doriki ≥ 1500
        if (stats.getDoriki() < requiredDoriki) return false;
        // Needle stats
        return net.selbevia.zaytwenty.data.needle.NeedleCapabilities.getNeedleData(entity)
                .map(data -> data.getHits() >= requiredNeedleHits && data.getPoisonApplications() >= requiredPoisons)
                .orElse(false);
    }
}
