/*
 * Checks each Buccaneer race ability on a fresh player whose race is set to BUCCANEER. It covers
 * the passive's attribute bonuses, the effect and cooldown of each active ability, and the
 * projectiles that the rush and punch fire. It also checks the reach of Will of Oppression, and
 * that the unlock checks open the whole set only for that race. Effects are compared as "amplifier
 * x duration" strings built by effect(), and stat() reads either attack damage or knockback
 * resistance.
 */
package jalbetra;

import static jalbetra.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.handlers.ability.ProgressionHandler;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class BuccaneerTest {

    private static ServerPlayer buccaneer() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        EntityStatsCapability.get(p).get().setRace(BuccaneerRaces.BUCCANEER.get());
        return p;
    }

    /**
     * Returns null when the effect is absent, so assertNull means it was removed. Otherwise it
     * gives the amplifier, then the duration; for example, amplifier 3 for 100 ticks gives
     * "3x100".
     */
    private static String effect(LivingEntity e, MobEffect effect) {
        var instance = e.m_21124_(effect);
        return instance == null ? null : instance.m_19564_() + "x" + instance.m_19557_();
    }

    /**
     * true reads attack damage and false reads knockback resistance, the two values that the
     * passive, Titan Guard and Rampage change.
     */
    private static double stat(LivingEntity e, boolean attack) {
        return e.m_21133_(attack ? Attributes.f_22281_ : Attributes.f_22278_);
    }

    @Test
    void passiveBonusesLastWhileTheRaceIsBuccaneer() {
        ServerPlayer p = buccaneer();
        equip(BuccaneerPassiveAbility.CORE);
        // One tick lets the passive apply its bonuses: attack 5 against the base of 1, and
        // knockback resistance 0.25.
        Host.tick(1);
        assertEquals(5, stat(p, true));
        assertEquals(0.25, stat(p, false));
        // Switching to a default Race and ticking again removes both bonuses, so they are
        // rechecked while the passive runs.
        EntityStatsCapability.get(p).get().setRace(new Race());
        Host.tick(1);
        assertEquals(1, stat(p, true));
        assertEquals(0, stat(p, false));
    }

    @Test
    void rageGivesStrengthTwo() {
        ServerPlayer p = buccaneer();
        Ability a = equip(BuccaneerRageAbility.CORE);
        a.use(p);
        // Amplifier 1 is Strength II, lasting 200 ticks, followed by a 400 cooldown.
        assertEquals("1x200", effect(p, MobEffects.f_19600_));
        assertEquals(400, startCooldown(a));
    }

    @Test
    void fortitudeGivesResistanceAndRegeneration() {
        ServerPlayer p = buccaneer();
        Ability a = equip(BuccaneerFortitudeAbility.CORE);
        a.use(p);
        // Amplifier 1 Resistance and amplifier 0 Regeneration, both for 200 ticks.
        assertEquals("1x200", effect(p, MobEffects.f_19606_));
        assertEquals("0x200", effect(p, MobEffects.f_19605_));
        assertEquals(400, startCooldown(a));
    }

    @Test
    void titanGuardRootsTheUserUntilStoppedOrTimedOut() {
        ServerPlayer p = buccaneer();
        Ability a = equip(TitanGuardAbility.CORE);
        a.use(p);
        // While the guard is up, knockback resistance reads 1 and Resistance shows amplifier 3 for
        // the full 100 ticks.
        assertEquals(1, stat(p, false));
        assertEquals("3x100", effect(p, MobEffects.f_19606_));
        assertNotNull(effect(p, ModEffects.MOVEMENT_BLOCKED.get()));
        Host.tick(10);
        // Using it again after 10 ticks stops the guard early. This clears the attribute and both
        // effects and starts the 240 cooldown.
        a.use(p);
        assertEquals(0, stat(p, false));
        assertNull(effect(p, MobEffects.f_19606_));
        assertNull(effect(p, ModEffects.MOVEMENT_BLOCKED.get()));
        assertEquals(240, startCooldown(a));
        // A fresh instance, free of a's cooldown, covers the timeout path. It is still running
        // after 99 ticks and ended after 100, with the same cleanup and cooldown.
        Ability b = equip(TitanGuardAbility.CORE);
        b.use(p);
        Host.tick(99);
        assertTrue(b.isContinuous());
        Host.tick(1);
        assertFalse(b.isContinuous());
        assertEquals(0, stat(p, false));
        assertEquals(240, startCooldown(b));
    }

    @Test
    void rushFiresTenFistsThenCoolsDown() {
        ServerPlayer p = buccaneer();
        Ability a = equip(BuccaneerRushAbility.CORE);
        a.use(p);
        // After 39 ticks all ten fists are out, the first with 6 damage and the last with speed 2,
        // but the cooldown has not started yet.
        Host.tick(39);
        List<FistProjectile> fists = all(FistProjectile.class);
        assertEquals(10, fists.size());
        assertEquals(6, fists.get(0).getDamage());
        assertEquals(2, speed(fists.get(9)), 1e-6);
        assertEquals(0, startCooldown(a));
        // The cooldown starts one tick later at 200.
        Host.tick(1);
        assertEquals(200, startCooldown(a));
    }

    @Test
    void rampageSetsTheAuraAndAttackUntilStoppedOrTimedOut() {
        ServerPlayer p = buccaneer();
        Ability a = equip(BuccaneerRampageAbility.CORE);
        a.use(p);
        // Rampage sets the RampageAura flag and raises attack to 7. A second use clears both and
        // starts the 600 cooldown.
        assertTrue(p.getPersistentData().m_128471_("RampageAura"));
        assertEquals(7, stat(p, true));
        a.use(p);
        assertFalse(p.getPersistentData().m_128471_("RampageAura"));
        assertEquals(1, stat(p, true));
        assertEquals(600, startCooldown(a));
        Ability b = equip(BuccaneerRampageAbility.CORE);
        b.use(p);
        // A fresh instance left for 300 ticks ends on its own, with the same cleanup.
        Host.tick(300);
        assertFalse(b.isContinuous());
        assertFalse(p.getPersistentData().m_128471_("RampageAura"));
        assertEquals(1, stat(p, true));
    }

    @Test
    void punchThrowsOneArmorPiercingShockwaveBareHanded() {
        ServerPlayer p = buccaneer();
        Ability a = equip(BuccaneerPunchAbility.CORE);
        // Holding an item in the main hand makes use return false, while an empty hand lets it
        // fire.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42403_));
        assertFalse(a.use(p));
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertTrue(a.use(p));
        // Expects exactly one projectile with 30 damage and speed 2.5, one arm swing, and a 200
        // cooldown.
        List<ArmorPiercingProjectile> punches = all(ArmorPiercingProjectile.class);
        assertEquals(1, punches.size());
        assertEquals(30, punches.get(0).getDamage());
        assertEquals(2.5, speed(punches.get(0)), 1e-6);
        assertEquals(1, p.getSwingCount());
        assertEquals(200, startCooldown(a));
    }

    @Test
    void willOfOppressionPinsAndWeakensEveryoneWithinTwelveBlocks() {
        ServerPlayer p = buccaneer();
        // near and far are placed on either side of the 12 block radius.
        Zombie near = zombie(11, 0), far = zombie(0, 13);
        Ability a = equip(WillOfOppressionAbility.CORE);
        a.use(p);
        assertEquals("0x60", effect(near, ModEffects.MOVEMENT_BLOCKED.get()));
        assertEquals("0x100", effect(near, MobEffects.f_19613_));
        assertTrue(far.m_21220_().isEmpty());
        // The caster ends up with no effects, since the area excludes the user.
        assertTrue(p.m_21220_().isEmpty());
        assertEquals(600, startCooldown(a));
    }

    @Test
    void onlyBuccaneersUnlockTheRaceAbilities() {
        ServerPlayer p = buccaneer();
        // One unlock pass gives the buccaneer every ability in BUCCANEER_SET.
        ProgressionHandler.checkForStyleUnlocks(p);
        List<AbilityCore<?>> cores = ZazaAbilities.BUCCANEER_SET.getAbilities().stream().<AbilityCore<?>>map(o -> o.get()).toList();
        IAbilityData data = AbilityCapability.get(p).get();
        assertTrue(cores.stream().allMatch(data::hasUnlocked));
        ServerPlayer other = Host.world(Host.Mode.SINGLEPLAYER);
        EntityStatsCapability.get(other).get().setRace(new Race());
        ProgressionHandler.checkForStyleUnlocks(other);
        // A player with a default race unlocks nothing, and no core's own check would let it.
        assertTrue(AbilityCapability.get(other).get().getUnlocked().isEmpty());
        assertTrue(cores.stream().noneMatch(c -> c.canUnlock(other)));
    }
}
