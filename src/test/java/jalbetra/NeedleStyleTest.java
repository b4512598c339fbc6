/*
 * Tests the Precision Needle abilities. Phantom Needle, Needle Dash and Injection need the metal
 * rod in the main hand and send an exact red message when it is missing. Hits apply poison and
 * raise the poison count in the needle data, and each ability sets a cooldown. needlePlayer sets
 * the PRECISION_NEEDLE style and optionally puts a rod in hand, lastMessage reads the newest
 * message, and rods sums metal rods across the f_35974_ slots. Needle Barrage instead spends rods
 * from the inventory, one needle per rod, except for a player whose f_35937_ flag is set.
 */
package jalbetra;

import static jalbetra.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.ThrowingWeaponEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class NeedleStyleTest {

    private static ServerPlayer needlePlayer(boolean rodInHand) {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        EntityStatsCapability.get(p).get().setFightingStyle(FightingStyles.PRECISION_NEEDLE.get());
        if (rodInHand) p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MetalRodItems.METAL_ROD.get()));
        return p;
    }

    private static float cooldown(Ability a) {
        return a.getComponent(CooldownComponent.class).get().getCooldown();
    }

    private static String lastMessage(ServerPlayer p) {
        return p.messages.get(p.messages.size() - 1).getString();
    }

    private static int rods(ServerPlayer p) {
        // Adds up the counts of every matching stack, so rods split across several slots are all
        // counted.
        return p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(MetalRodItems.METAL_ROD.get()))
                .mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void phantomNeedlePoisonsWhatItHitsAndUnlocksAt45HitsAnd750Doriki() {
        ServerPlayer p = needlePlayer(true);
        Ability needle = equip(p, PhantomNeedleAbility.CORE);
        Zombie target = zombie(0, 3);
        assertTrue(needle.use(p));
        // One use spawns a single ShardProjectile. Two ticks later it has hit the zombie at z 3
        // for 10 damage and applied DOKU_POISON.
        assertEquals(1, Host.level.entities().stream().filter(ShardProjectile.class::isInstance).count());
        Host.tick(2);
        assertTrue(target.m_21023_(ModEffects.DOKU_POISON.get()));
        assertEquals(10, 20 - target.getHealth(), 1e-4);
        assertEquals(1, needle(p).getPoisonApplications());
        assertTrue(needle.getComponent(CooldownComponent.class).get().isOnCooldown());

        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Ability fresh = equip(p, PhantomNeedleAbility.CORE);
        assertFalse(fresh.use(p));
        // The message must match exactly, including the leading §c red code.
        assertEquals("\u00a7c[Phantom Needle] Requires Metal Rod in main hand", lastMessage(p));

        IEntityStats stats = EntityStatsCapability.get(p).get();
        // Unlocking needs both 750 doriki and 45 hits. With 44 hits, or with 749 doriki, it fails,
        // so both bounds are inclusive.
        stats.setDoriki(750);
        needle(p).setHits(45);
        assertTrue(PhantomNeedleAbility.CORE.canUnlock(p));
        needle(p).setHits(44);
        assertFalse(PhantomNeedleAbility.CORE.canUnlock(p));
        needle(p).setHits(45);
        stats.setDoriki(749);
        assertFalse(PhantomNeedleAbility.CORE.canUnlock(p));
    }

    @Test
    void needlePassiveHoldsOnlyWhileTheRodIsHeld() {
        ServerPlayer p = needlePlayer(true);
        equip(p, NeedlePassiveAbility.NEEDLE_PASSIVE);
        // The passive's modifier is looked up by this fixed UUID. It must read 5 while the rod is
        // held and be gone one tick after the hand is emptied.
        UUID bonus = UUID.fromString("c9d1e2f3-a4b5-6789-cd01-ef2341560010");
        Host.tick(1);
        assertEquals(5, p.m_21051_(Attributes.f_22281_).m_22111_(bonus).m_22218_());
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Host.tick(1);
        assertNull(p.m_21051_(Attributes.f_22281_).m_22111_(bonus));
    }

    @Test
    void needleDashMovesThroughItsLineAndPoisonsEachTarget() {
        ServerPlayer p = needlePlayer(true);
        Ability dash = equip(p, NeedleDashAbility.NEEDLE_DASH);
        Zombie a = zombie(0, 4), b = zombie(0, 9);
        for (Zombie z : new Zombie[] {a, b}) {
            // Both zombies get 40 max and current health, so the expected hit of 25 leaves them at
            // 15 rather than killing them.
            z.m_21051_(Attributes.f_22276_).m_22100_(40);
            z.setHealth(40);
        }
        dash.use(p);
        Host.tick(20);
        // After 20 ticks the player has moved straight along z to 20 with x still 0, passing both
        // zombies at z 4 and z 9.
        assertEquals(20, p.m_20189_(), 1e-4);
        assertEquals(0, p.m_20185_(), 1e-4);
        for (Zombie z : new Zombie[] {a, b}) {
            assertEquals(15, z.getHealth(), 1e-4);
            assertTrue(z.m_21023_(MobEffects.f_19614_));
        }
        // Two zombies hit give two poison applications.
        assertEquals(2, needle(p).getPoisonApplications());
        assertEquals(100, cooldown(dash));

        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Ability fresh = equip(p, NeedleDashAbility.NEEDLE_DASH);
        assertFalse(fresh.use(p));
        assertEquals("\u00a7c[Needle Dash] Requires Metal Rod in main hand", lastMessage(p));
    }

    @Test
    void needleBarrageFiresOneNeedlePerRod() {
        ServerPlayer p = needlePlayer(false);
        Ability barrage = equip(p, NeedleBarrage.CORE);
        // With no rods the barrage is refused with a message. After 3 rods are added and 30 ticks
        // pass, all 3 are spent, one needle per rod, and the poison count reaches 3.
        assertFalse(barrage.use(p));
        assertTrue(lastMessage(p).contains("Requires at least 1 Metal Needle"));

        p.m_150109_().add(new ItemStack(MetalRodItems.METAL_ROD.get(), 3));
        Zombie target = zombie(0, 3.5);
        barrage.use(p);
        Host.tick(30);
        assertEquals(0, rods(p));
        assertEquals(3, needle(p).getPoisonApplications());
        assertTrue(target.m_21023_(ModEffects.DOKU_POISON.get()));
        assertEquals(160, barrage.getComponent(CooldownComponent.class).get().getStartCooldown());

        ServerPlayer creative = needlePlayer(false);
        // With f_35937_ set, the same barrage still spawns 3 ThrowingWeaponEntity but leaves all 3
        // rods in the inventory.
        creative.m_150110_().f_35937_ = true;
        creative.m_150109_().add(new ItemStack(MetalRodItems.METAL_ROD.get(), 3));
        Ability free = equip(creative, NeedleBarrage.CORE);
        free.use(creative);
        Host.tick(30);
        assertEquals(3, rods(creative));
        assertEquals(3, Host.level.entities().stream().filter(ThrowingWeaponEntity.class::isInstance).count());

        ServerPlayer emptied = needlePlayer(false);
        emptied.m_150109_().add(new ItemStack(MetalRodItems.METAL_ROD.get(), 1));
        Ability short_ = equip(emptied, NeedleBarrage.CORE);
        short_.use(emptied);
        // The only rod is removed from slot 0 right after the use; 18 ticks later the cooldown
        // reads 20.
        emptied.m_150109_().f_35974_.get(0).m_41774_(1);
        Host.tick(18);
        assertEquals(20, cooldown(short_));
    }

    @Test
    void smokeBombAndInjection() {
        ServerPlayer p = needlePlayer(true);
        Ability smoke = equip(p, SmokeBombAbility.CORE);
        smoke.use(p);
        // Smoke Bomb gives the user 100 ticks of SUKE_INVISIBILITY and records an explosion with
        // damage entities off, plus particles.
        assertEquals(100, p.m_21124_(ModEffects.SUKE_INVISIBILITY.get()).m_19557_());
        AbilityExplosion cloud = (AbilityExplosion) Host.level.explosions.get(0);
        assertFalse(cloud.isDamageEntities());
        assertFalse(Host.level.particles.isEmpty());
        assertEquals(400, cooldown(smoke));

        Ability injection = equip(p, InjectionHealAbility.CORE);
        p.m_21051_(Attributes.f_22276_).m_22100_(40);
        // At 40 max health and 10 health, the heal has not landed after 24 ticks and the cooldown
        // is still 0. On tick 25 health rises by 20 to 30 and the 360 cooldown starts.
        p.setHealth(10);
        injection.use(p);
        Host.tick(24);
        assertEquals(10, p.getHealth(), 1e-4);
        assertEquals(0, cooldown(injection));
        Host.tick(1);
        assertEquals(30, p.getHealth(), 1e-4);
        assertEquals(360, cooldown(injection));

        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Ability fresh = equip(p, InjectionHealAbility.CORE);
        assertFalse(fresh.use(p));
        // Injection's refusal text is checked word for word, including the item name it gives.
        assertEquals("\u00a7c[Injection] Requires Metal Needle in main hand", lastMessage(p));
    }
}
