/*
 * Defines a needle-throwing ability gated three ways: the unlock check on the core, a can-use
 * check for a Metal Rod in the main hand, and the cooldown. A use fires one shard projectile
 * through ProjectileFactory. It attaches a hit handler that poisons living targets on the server
 * and counts each poisoning in the thrower's needle data. The rod is only tested; nothing takes it
 * from the hand.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;

/**
 * Phantom Needle: throws one needle of haki that poisons what it hits; the rod in hand is only
 * the focus and is never used up.
 */
public class PhantomNeedleAbility extends Ability {

    private static final ResourceLocation ICON_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("jalbetra", "textures/abilities/needle/phantom_needle.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText("jalbetra", "phantom_needle",
            ImmutablePair.of(
                    "Throw a phantom needle that poisons the target it pierces. Requires Metal Rod, which is not consumed.\n§7Unlock: 45 Needle Hits • 750 Doriki",
                    null));

    private static final float DAMAGE = 10F;
    private static final float VELOCITY = 3F;
    private static final float COOLDOWN = 60F;
    private static final int POISON_TICKS = 60;

    public static final AbilityCore<PhantomNeedleAbility> CORE = new AbilityCore.Builder<>("phantom_needle",
            "Phantom Needle", AbilityCategory.STYLE, PhantomNeedleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.POISON)
            .setUnlockCheck(PhantomNeedleAbility::meetsUnlockRequirements)
            .setIcon(ICON_TEXTURE)
            .build();

    /**
     * All three must hold: at least 750 doriki, the Precision Needle fighting style, and at least
     * 45 recorded needle hits. Missing stats, style or needle data count as failure. Example: 800
     * doriki with the style but 44 hits still returns false.
     */
    private static boolean meetsUnlockRequirements(LivingEntity player) {
        IEntityStats stats = EntityStatsCapability.get(player).orElse(null);
        if (stats == null || stats.getDoriki() < 750)
            return false;
        boolean hasNeedleStyle = stats.getFightingStyle()
                .map(style -> style.equals(FightingStyles.PRECISION_NEEDLE.get()))
                .orElse(false);
        return hasNeedleStyle && NeedleCapabilities.getNeedleData(player)
                .map(data -> data.getHits() >= 45)
                .orElse(false);
    }

    public PhantomNeedleAbility(AbilityCore<PhantomNeedleAbility> core) {
        super(core);
        this.addCanUseCheck(this::requireMetalRod);
        this.addUseEvent(this::throwNeedle);
        this.setDisplayIcon(ICON_TEXTURE);
    }

    private Result requireMetalRod(LivingEntity player, IAbility ability) {
        // Only the main-hand item is compared, so a rod held in the off hand fails with this
        // message.
        if (!player.m_21205_().m_150930_(MetalRodItems.METAL_ROD.get())) {
            return Result.fail(Component.m_237113_("§c[Phantom Needle] Requires Metal Rod in main hand"));
        }
        return Result.success();
    }

    private void throwNeedle(LivingEntity player, IAbility ability) {
        // Speed 3 and damage 10 go to the shot itself. The poison below comes on top of that
        // damage when a living entity is hit.
        ShardProjectile needle = ProjectileFactory.fireShot(player, this, VELOCITY, DAMAGE);
        needle.addEntityHitEvent(100, hitResult -> {
            // The side check keeps the effect and the counter on the server. Hits on entities that
            // are not living get only the shot's own damage.
            if (hitResult.m_82443_() instanceof LivingEntity target && !target.m_9236_().m_5776_()) {
                // Applies 60 ticks of poison at amplifier 0 with visible particles. Each such hit
                // raises the thrower's poison count by one.
                target.m_7292_(new MobEffectInstance(ModEffects.DOKU_POISON.get(), POISON_TICKS, 0, false, true));
                NeedleCapabilities.incrementPoisonApplications(player);
            }
        });
        // The swing, sound and cooldown run once per throw, whether or not the needle hits
        // anything.
        player.m_21011_(InteractionHand.MAIN_HAND, true);
        // With a null player, the sound plays at the thrower's position for everyone nearby, the
        // thrower included. Pitch 1.2 raises it slightly.
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.SHIGAN_SFX.get(), SoundSource.PLAYERS, 1.0F, 1.2F);
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }
}
