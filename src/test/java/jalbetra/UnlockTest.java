/*
 * Tests the needle and gunpowder fighting styles: counting hits made with the metal rod, clearing
 * DOKU_POISON, and unlocking each style ability at its thresholds. Each test opens a world with
 * Host.world, then builds its own players with player(), which adds a ServerPlayer with a random
 * UUID to Host.level and sets style and doriki. The unlock helpers write capability values, call
 * syncToClient and read the ability capability right away with no tick in between. Unlocking is
 * therefore expected to happen inside the sync call.
 */
package jalbetra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;
import net.selbevia.zaytwenty.data.needle.NeedleData;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class UnlockTest {

    /**
     * A null style leaves the player's default fighting style; doriki is always set.
     */
    private static ServerPlayer player(RegistryObject<FightingStyle> style, double doriki) {
        ServerPlayer p = new ServerPlayer(Host.level, new GameProfile(UUID.randomUUID(), "P"));
        Host.level.m_7967_(p);
        if (style != null) EntityStatsCapability.get(p).orElseThrow().setFightingStyle(style.get());
        EntityStatsCapability.get(p).orElseThrow().setDoriki(doriki);
        return p;
    }

    private static boolean unlocked(LivingEntity p, AbilityCore<?> core) {
        return AbilityCapability.get(p).orElseThrow().hasUnlocked(core);
    }

    private static int hits(LivingEntity p) {
        return NeedleCapabilities.getNeedleData(p).orElseThrow().getHits();
    }

    /**
     * v holds doriki, hits and poison applications in that order, so callers must pass at least
     * three values.
     */
    private static boolean needleUnlocks(RegistryObject<FightingStyle> style, AbilityCore<?> core, int... v) {
        ServerPlayer p = player(style, v[0]);
        NeedleData data = NeedleCapabilities.getNeedleData(p).orElseThrow();
        data.setHits(v[1]);
        data.setPoisonApplications(v[2]);
        NeedleCapabilities.syncToClient(p);
        return unlocked(p, core);
    }

    /**
     * Doriki is fixed at 0 here; only style and pool change the outcome.
     */
    private static boolean gunpowderUnlocks(RegistryObject<FightingStyle> style, AbilityCore<?> core, int pool) {
        ServerPlayer p = player(style, 0);
        GunpowderCapability.getGunpowder(p).orElseThrow().setPool(pool);
        GunpowderCapability.syncToClient(p);
        return unlocked(p, core);
    }

    @Test
    void needleHitsWithTheRodCountAndPoisonIsCleared() {
        Host.world(Host.Mode.SINGLEPLAYER);
        ServerPlayer p = player(FightingStyles.PRECISION_NEEDLE, 0);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MetalRodItems.METAL_ROD.get()));
        var zombie = EntityType.ZOMBIE.create(Host.level);
        Host.level.m_7967_(zombie);
        p.attack(zombie);
        // One attack with the rod counts one hit and adds 2 particles to the level's list, which
        // starts empty in the fresh world.
        assertEquals(1, hits(p));
        assertEquals(2, Host.level.particles.size());
        p.m_7292_(new MobEffectInstance(ModEffects.DOKU_POISON.get(), 100));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100));
        Host.tick(1);
        // After one tick, DOKU_POISON is gone while the f_19600_ effect stays, so the clearing
        // removes only that effect.
        assertFalse(p.m_21023_(ModEffects.DOKU_POISON.get()));
        assertTrue(p.m_21023_(MobEffects.f_19600_));
    }

    @Test
    void hitsAndCleansingNeedTheStyleAndTheRod() {
        Host.world(Host.Mode.SINGLEPLAYER);
        // The zombie is created but never added to the level; both attacks still hit it.
        var zombie = EntityType.ZOMBIE.create(Host.level);
        ServerPlayer styleOnly = player(FightingStyles.PRECISION_NEEDLE, 0);
        ServerPlayer rodOnly = player(null, 0);
        rodOnly.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MetalRodItems.METAL_ROD.get()));
        styleOnly.attack(zombie);
        rodOnly.attack(zombie);
        // Neither the style alone nor the rod alone counts a hit or spawns particles, and the
        // rod-only player keeps DOKU_POISON after a tick.
        assertEquals(0, hits(styleOnly) + hits(rodOnly));
        assertTrue(Host.level.particles.isEmpty());
        rodOnly.m_7292_(new MobEffectInstance(ModEffects.DOKU_POISON.get(), 100));
        Host.tick(1);
        assertTrue(rodOnly.m_21023_(ModEffects.DOKU_POISON.get()));
    }

    @Test
    void syncUnlocksEachStyleAbilityAtItsThresholds() {
        Host.world(Host.Mode.SINGLEPLAYER);
        // Each row gives an ability and its doriki, hits and poison-application thresholds. The
        // ability must unlock at exactly those values and stay locked when any nonzero value is
        // one lower: SmokeBombAbility unlocks at 1000/60/20 but not at 1000/59/20. The all-zero
        // NeedlePassive row unlocks on the style alone, and its decrement loop checks nothing.
        Object[][] rows = {{NeedleDashAbility.NEEDLE_DASH, 500, 30, 0}, {PhantomNeedleAbility.CORE, 750, 45, 0},
                {SmokeBombAbility.CORE, 1000, 60, 20}, {InjectionHealAbility.CORE, 1500, 100, 40},
                {NeedleBarrage.CORE, 2500, 150, 80}, {NeedlePassiveAbility.NEEDLE_PASSIVE, 0, 0, 0}};
        for (Object[] row : rows) {
            AbilityCore<?> core = (AbilityCore<?>) row[0];
            int[] need = {(int) row[1], (int) row[2], (int) row[3]};
            assertTrue(needleUnlocks(FightingStyles.PRECISION_NEEDLE, core, need), core.toString());
            // A GUNPOWDER_FIST player stays locked out of every needle ability, even with values
            // above all rows.
            assertFalse(needleUnlocks(FightingStyles.GUNPOWDER_FIST, core, 9999, 250, 150), core.toString());
            for (int i = 0; i < 3; i++) {
                // Cloning keeps need intact, so each pass lowers only one threshold.
                int[] less = need.clone();
                less[i]--;
                if (need[i] > 0) assertFalse(needleUnlocks(FightingStyles.PRECISION_NEEDLE, core, less), core + " " + i);
            }
        }
        // Gunpowder Coat needs only the GUNPOWDER_FIST style, even at pool 0. Ember Strike needs
        // that style and a pool of at least 50, so 49 is locked.
        assertTrue(gunpowderUnlocks(FightingStyles.GUNPOWDER_FIST, GunpowderCoatAbility.GUNPOWDER_COAT, 0));
        assertFalse(gunpowderUnlocks(FightingStyles.PRECISION_NEEDLE, GunpowderCoatAbility.GUNPOWDER_COAT, 1000));
        assertTrue(gunpowderUnlocks(FightingStyles.GUNPOWDER_FIST, EmberStrikeAbility.EMBER_STRIKE, 50));
        assertFalse(gunpowderUnlocks(FightingStyles.GUNPOWDER_FIST, EmberStrikeAbility.EMBER_STRIKE, 49));
        assertFalse(gunpowderUnlocks(FightingStyles.PRECISION_NEEDLE, EmberStrikeAbility.EMBER_STRIKE, 1000));
    }
}
