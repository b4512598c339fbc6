/*
 * Toggles a timed gunpowder coating on a living entity whose fighting style passes the unlock
 * check. A use either stops a running coat or, for players, takes one gunpowder item from the
 * inventory and starts the continuous component. The component's start event credits the
 * GunpowderData capability with a coat use and 250 pool, marks it enabled and syncs it. The tick
 * event draws smoke on the server when the continue time is a multiple of 20, and the end event
 * clears the flag, syncs again and starts the cooldown. The enabled flag is what onUse reads to
 * tell a toggle-off from a fresh start.
 */
package jalbetra;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;

public class GunpowderCoatAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/gunpowder_coat.png");

    /**
     * The text hardcodes the 250 gain and the single gunpowder cost, so it does not follow changes
     * to POWDER_GAIN or REQUIRED_POWDER.
     */
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "gunpowder_coat",
            ImmutablePair.of("Toggle: coat your fists in gunpowder from your inventory."
                    + " Adds 250 to your powder pool and counts as 1 lifetime coating."
                    + " Activate again to deactivate early.", null));

    /**
     * Items removed per activation; consumeGunpowder refuses to start the coat when the inventory
     * holds fewer.
     */
    private static final int   REQUIRED_POWDER = 1;
    public  static final int   POWDER_GAIN     = 250;
    /**
     * Passed to startContinuity as the coat's run time; COOLDOWN is started only from onEnd.
     */
    private static final float DURATION = 20F;
    private static final float COOLDOWN        = 20F;

    /**
     * The unlock check ties availability to the GUNPOWDER_FIST fighting style through
     * hasGunpowderStyle.
     */
    public static final AbilityCore<GunpowderCoatAbility> GUNPOWDER_COAT = new AbilityCore.Builder<>(
            "gunpowder_coat", "Gunpowder Coat", AbilityCategory.STYLE, GunpowderCoatAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderCoatAbility::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final AnimationComponent  animation  = new AnimationComponent(this);
    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    public GunpowderCoatAbility(AbilityCore<GunpowderCoatAbility> core) {
        super(core);
        addComponents(animation, continuous);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        // An enabled coat means this use is a toggle-off: the continuity is stopped and nothing is
        // consumed.
        if (data != null && data.isEnabled()) { continuous.stopContinuity(entity); return; }
        // Only players pay the cost; for other entities the instanceof test is false and the coat
        // starts free. consumeGunpowder removes nothing when it fails, so the count shown is the
        // whole amount held.
        if (entity instanceof Player player && !consumeGunpowder(player)) {
            WyHelper.sendMessage(entity, Component.m_237113_(
                    "\u00a76[Gunpowder Coat] \u00a7cNeed: \u00a7f1x Gunpowder \u00a7cin inventory \u00a7c(you have "
                    + countGunpowder(player) + ")"));
            return;
        }
        continuous.startContinuity(entity, DURATION);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        // The capability is updated before syncing so the client receives the enabled flag and the
        // new pool together; a missing capability skips this but the effects still play.
        if (data != null) { data.addCoatUse(); data.addPool(POWDER_GAIN); data.setEnabled(true); GunpowderCapability.syncToClient(entity); }
        animation.start(entity, ModAnimations.POWERUP);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12512_, SoundSource.PLAYERS, 1.0F, 1.2F);
        // The burst is spawned only off the client side, where the level can be cast to
        // ServerLevel.
        if (!entity.m_9236_().m_5776_())
            ((ServerLevel) entity.m_9236_()).m_8767_(
                    new SimpleParticleData(ModParticleTypes.MOKU2.get()).setColor(0.22F, 0.20F, 0.19F).setSize(2.0F),
                    entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), 4, 0.5, 0.3, 0.5, 0);
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        if (entity.m_9236_().m_5776_()) return;
        // Effects fire only when the truncated continue time is a multiple of 20, such as 0, 20 or
        // 40, not on every tick.
        if ((int)(continuous.getContinueTime()) % 20 != 0) return;
        // Offsets centre a random value on zero and scale it by 0.6, so a draw of 0.75 shifts the
        // puff by (0.75 - 0.5) * 0.6 = 0.15 blocks; all three bursts below share the same offset.
        double dx = (entity.m_217043_().m_188500_() - 0.5) * 0.6;
        double dz = (entity.m_217043_().m_188500_() - 0.5) * 0.6;
        ServerLevel level = (ServerLevel) entity.m_9236_();
        level.m_8767_(ParticleTypes.f_123755_,
                entity.m_20185_()+dx, entity.m_20186_()+1.0, entity.m_20189_()+dz, 6, 0.2, 0.15, 0.2, 0.01);
        level.m_8767_(new SimpleParticleData(ModParticleTypes.MOKU.get()).setColor(0.22F, 0.20F, 0.19F),
                entity.m_20185_()+dx, entity.m_20186_()+1.0, entity.m_20189_()+dz, 2, 0.15, 0.1, 0.15, 0);
        level.m_8767_(new SimpleParticleData(ModParticleTypes.MOKU2.get()).setColor(0.28F, 0.25F, 0.23F),
                entity.m_20185_()+dx, entity.m_20186_()+1.0, entity.m_20189_()+dz, 1, 0.2, 0.15, 0.2, 0);
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        // Clearing the flag is what lets the next onUse start a new coat instead of stopping it
        // again.
        if (data != null) { data.setEnabled(false); GunpowderCapability.syncToClient(entity); }
        animation.stop(entity);
        // The cooldown is started here, when the coat ends, not when it is used.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Sums the stack sizes of gunpowder across the scanned inventory list; it is used only for the
     * failure message.
     */
    private static int countGunpowder(Player p) {
        int total = 0;
        for (ItemStack s : p.m_150109_().f_35974_)
            if (s.m_150930_(Items.f_42403_)) total += s.m_41613_();
        return total;
    }

    // Removes the required gunpowder from the inventory only if enough is present
    private static boolean consumeGunpowder(Player p) {
        // The first pass totals every gunpowder stack so that nothing is removed when the
        // inventory is short.
        int needed = REQUIRED_POWDER, found = 0;
        for (ItemStack s : p.m_150109_().f_35974_) if (s.m_150930_(Items.f_42403_)) found += s.m_41613_();
        if (found < needed) return false;
        int rem = needed;
        // The second pass shrinks stacks in list order until the requirement is met; with a stack
        // of 5 first, take = min(1, 5) = 1 leaves 4, and rem reaching 0 ends the loop.
        for (ItemStack s : p.m_150109_().f_35974_) {
            if (!s.m_150930_(Items.f_42403_)) continue;
            int take = Math.min(rem, s.m_41613_()); s.m_41774_(take); rem -= take; if (rem <= 0) break;
        }
        return true;
    }

    static boolean hasGunpowderStyle(LivingEntity entity) {
        // Missing stats and an unset fighting style both count as not having the gunpowder style.
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        if (stats == null) return false;
        return stats.getFightingStyle()
                .map(style -> style.equals(FightingStyles.GUNPOWDER_FIST.get()))
                .orElse(false);
    }
}
