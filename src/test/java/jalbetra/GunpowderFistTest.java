/*
 * Exercises each Gunpowder Fist ability against zombies placed with Fixtures.zombie. A use must
 * take its cost from the gunpowder pool, hurt or push targets, record an AbilityExplosion with the
 * expected position and flags, and set the start cooldown. fist gives the player the
 * GUNPOWDER_FIST style and a starting pool, pool reads the pool back from Host.player, and
 * assertBlast checks the single recorded explosion. The last test applies one rule to all seven
 * abilities: a pool one short of the cost sends one message and leaves pool, targets, entities,
 * explosions and cooldown unchanged.
 */
package jalbetra;

import static jalbetra.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;

class GunpowderFistTest {

    private static ServerPlayer fist(int pool) {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        EntityStatsCapability.get(p).get().setFightingStyle(FightingStyles.GUNPOWDER_FIST.get());
        GunpowderCapability.getGunpowder(p).get().setPool(pool);
        return p;
    }

    private static int pool() {
        // Reads from Host.player, which the tests expect to be the same player that fist returned.
        return GunpowderCapability.getGunpowder(Host.player).get().getPool();
    }

    private static void assertBlast(Entity at, double y, float size, boolean breaks) {
        assertEquals(1, Host.level.explosions.size());
        AbilityExplosion e = (AbilityExplosion) Host.level.explosions.get(0);
        // Position and size are compared as one array within 1e-6. y is passed separately because
        // some blasts are centred at 0 under the player and others at the target's m_20188_ value.
        assertArrayEquals(new double[] {at.m_20185_(), y, at.m_20189_(), size},
                new double[] {e.getX(), e.getY(), e.getZ(), e.getSize()}, 1e-6);
        // The four flags, in order, are damage entities, damage owner, destroy blocks and fire
        // after explosion. Only destroy blocks varies between abilities.
        assertEquals(List.of(false, false, breaks, false),
                List.of(e.isDamageEntities(), e.isDamageOwner(), e.isDestroyBlocks(), e.isFireAfterExplosion()));
    }

    @Test
    void blastKnuckleHitsTheLineAndBlastsEachTarget() {
        ServerPlayer p = fist(100);
        Zombie near = zombie(0, 2), far = zombie(0, 5);
        Ability a = equip(BlastKnuckleAbility.BLAST_KNUCKLE);
        // With Items.f_42403_ in the main hand the use is refused and no pool is spent; emptying
        // the hand lets the next use go through.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42403_));
        assertFalse(a.use(p));
        assertEquals(100, pool());
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertTrue(a.use(p));
        // 100 minus the cost of 15 leaves 85. The near zombie at z 2 drops from 20 to 6 and is
        // pushed along +z, while the one at z 5 stays at 20.
        assertEquals(85, pool());
        assertEquals(6, near.getHealth());
        assertTrue(near.m_20184_().f_82481_ > 0);
        assertEquals(20, far.getHealth());
        assertBlast(near, near.m_20188_(), 1.5F, false);
        assertEquals(60, startCooldown(a));
    }

    @Test
    void powderBarrageFiresFiveStonesThenCoolsDown() {
        ServerPlayer p = fist(100);
        Ability a = equip(PowderBarrageAbility.POWDER_BARRAGE);
        // Two uses on the same ability lower the pool by 40 only once, from 100 to 60.
        a.use(p);
        a.use(p);
        assertEquals(60, pool());
        // After 19 ticks all five orbs exist and no start cooldown is set yet. One more tick ends
        // the barrage and sets the 120 cooldown.
        Host.tick(19);
        List<OrbProjectile> orbs = all(OrbProjectile.class);
        assertEquals(5, orbs.size());
        assertEquals(6, orbs.get(0).getDamage());
        assertEquals(2, speed(orbs.get(4)), 1e-6);
        assertEquals(0, startCooldown(a));
        Host.tick(1);
        assertFalse(a.isContinuous());
        assertEquals(120, startCooldown(a));
    }

    @Test
    void shockwaveSlamThrowsEveryoneAroundAway() {
        ServerPlayer p = fist(100);
        Zombie near = zombie(4, 0), far = zombie(0, 7);
        Ability a = equip(ShockwaveSlamAbility.SHOCKWAVE_SLAM);
        a.use(p);
        // 100 minus the cost of 60 leaves 40. The zombie at x 4 loses 12 health and gets positive
        // first and second motion components, while the one at z 7 is out of reach.
        assertEquals(40, pool());
        assertEquals(8, near.getHealth());
        assertTrue(near.m_20184_().f_82479_ > 0 && near.m_20184_().f_82480_ > 0);
        assertEquals(20, far.getHealth());
        assertBlast(p, 0, 3, false);
        assertEquals(160, startCooldown(a));
    }

    @Test
    void ignitionFistBurnsTheLine() {
        ServerPlayer p = fist(100);
        Zombie near = zombie(0, 2);
        Ability a = equip(IgnitionFistAbility.IGNITION_FIST);
        a.use(p);
        assertEquals(75, pool());
        assertEquals(4, near.getHealth());
        assertEquals(100, near.m_20094_());
        // The MERA particle must sit exactly at the target's z and at its m_20188_ height; the
        // comparison uses exact equality, not a tolerance.
        assertTrue(Host.level.particles.stream().anyMatch(r -> r.options().getType() == ModParticleTypes.MERA.get()
                && r.z() == near.m_20189_() && r.y() == near.m_20188_()));
        assertEquals(80, startCooldown(a));
    }

    @Test
    void detonationCrossExplodesOnTheEntityItHits() {
        ServerPlayer p = fist(100);
        Zombie target = zombie(0, 5);
        Ability a = equip(DetonationCrossAbility.DETONATION_CROSS);
        a.use(p);
        assertEquals(50, pool());
        assertEquals(140, startCooldown(a));
        NuProjectileEntity blade = all(CrossBladeProjectile.class).get(0);
        assertEquals(10, blade.getDamage());
        assertEquals(2.5, speed(blade), 1e-6);
        // The cross is a projectile, so nothing explodes at use time. Three ticks later it has
        // reached the zombie at z 5, taken it from 20 to 10, and blasted there.
        assertTrue(Host.level.explosions.isEmpty());
        Host.tick(3);
        assertEquals(10, target.getHealth());
        assertBlast(target, target.m_20188_(), 2, false);
    }

    @Test
    void detonationGripHoldsThenDetonatesAndCostsNothingWithoutTarget() {
        ServerPlayer p = fist(100);
        Ability miss = equip(DetonationGripAbility.DETONATION_GRIP);
        miss.use(p);
        assertEquals(100, pool());
        // With no target in front, the grip costs nothing and starts no cooldown. A second,
        // freshly equipped grip is used once a zombie stands at z 2.
        assertEquals(0, startCooldown(miss));
        Zombie target = zombie(0, 2);
        Ability a = equip(DetonationGripAbility.DETONATION_GRIP);
        a.use(p);
        assertEquals(40, pool());
        assertEquals(20, target.m_21124_(ModEffects.MOVEMENT_BLOCKED.get()).m_19557_());
        // The target is held for 20 ticks. The first 19 ticks pass without a blast, and the 20th
        // detonates it for 22 damage.
        Host.tick(19);
        assertTrue(Host.level.explosions.isEmpty());
        Host.tick(1);
        assertEquals(22, target.getLastHurtAmount());
        assertBlast(target, target.m_20188_(), 2.5F, false);
        assertEquals(200, startCooldown(a));
    }

    @Test
    void grandDetonationSpendsThePoolOnABlockBreakingBlast() {
        ServerPlayer p = fist(500);
        Zombie near = zombie(3.5, 0), far = zombie(0, 5);
        Ability a = equip(GrandDetonationAbility.GRAND_DETONATION);
        a.use(p);
        // The whole pool of 500 is spent, not only the 200 listed as this ability's cost.
        assertEquals(0, pool());
        assertEquals(25, near.getLastHurtAmount());
        assertEquals(20, far.getHealth());
        // This is the only blast here with destroy blocks set; it is centred on the player with
        // size 4.
        assertBlast(p, 0, 4, true);
        assertEquals(400, startCooldown(a));
    }

    @Test
    void tooLittlePoolSendsTheMessageAndChangesNothing() {
        // Each run starts with a pool of cost - 1; for example, Blast Knuckle starts at 14 against
        // its cost of 15.
        Map<AbilityCore<? extends Ability>, Integer> costs = Map.of(BlastKnuckleAbility.BLAST_KNUCKLE, 15,
                PowderBarrageAbility.POWDER_BARRAGE, 40, ShockwaveSlamAbility.SHOCKWAVE_SLAM, 60,
                IgnitionFistAbility.IGNITION_FIST, 25, DetonationCrossAbility.DETONATION_CROSS, 50,
                DetonationGripAbility.DETONATION_GRIP, 60, GrandDetonationAbility.GRAND_DETONATION, 200);
        costs.forEach((core, cost) -> {
            ServerPlayer p = fist(cost - 1);
            Zombie target = zombie(0, 2);
            Ability a = equip(core);
            a.use(p);
            // 25 ticks is longer than the delays seen above (19, 3 and 20), so any delayed effect
            // would have shown up had the use gone through.
            Host.tick(25);
            String name = core.getName();
            assertEquals(cost - 1, pool(), name);
            assertEquals(1, p.messages.size(), name);
            // For Blast Knuckle the text must contain Need: §f15 §cHave: §f14.
            assertTrue(p.messages.get(0).getString().contains("Need: §f" + cost + " §cHave: §f" + (cost - 1)), name);
            assertEquals(20, target.getHealth(), name);
            // Two entities means only the player and this zombie, so no projectile was spawned.
            assertEquals(2, Host.level.entities().size(), name);
            assertTrue(Host.level.explosions.isEmpty(), name);
            assertEquals(0, startCooldown(a), name);
        });
    }
}
