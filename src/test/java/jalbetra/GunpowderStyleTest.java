/*
 * Covers Gunpowder Coat, Ember Strike and Powder Aura. Coat turns gunpowder from the inventory
 * into pool and toggles on and off, Ember Strike spends 20 pool on a line of blasts, and Powder
 * Aura changes attributes only while the pool is above zero. The first two tests set no fighting
 * style; the aura test sets GUNPOWDER_FIST first. cooldown reads the current cooldown rather than
 * the start cooldown that Fixtures.startCooldown reads.
 */
package jalbetra;

import static jalbetra.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

class GunpowderStyleTest {

    private static float cooldown(Ability a) {
        return a.getComponent(CooldownComponent.class).get().getCooldown();
    }

    @Test
    void gunpowderCoatSpendsOneGunpowderAndTogglesOff() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        Ability coat = equip(p, GunpowderCoatAbility.GUNPOWDER_COAT);
        GunpowderData data = powder(p);
        coat.use(p);
        // With no gunpowder the coat is refused: a need message is sent, nothing is added to the
        // pool, and the toggle stays off.
        assertTrue(p.messages.get(p.messages.size() - 1).getString().contains("Need: \u00a7f1x Gunpowder"));
        assertEquals(0, data.getPool());
        assertEquals(0, data.getCoatUses());
        assertFalse(data.isEnabled());
        assertFalse(coat.isContinuous());

        // Five items are placed in slot 0. One use plus one tick takes one of them, leaving 4, and
        // adds 250 pool and one coat use without sending a message.
        p.m_150109_().add(new ItemStack(Items.f_42403_, 5));
        int messages = p.messages.size();
        coat.use(p);
        Host.tick(1);
        assertEquals(4, p.m_150109_().f_35974_.get(0).m_41613_());
        assertEquals(250, data.getPool());
        assertEquals(1, data.getCoatUses());
        assertTrue(data.isEnabled());
        assertEquals(messages, p.messages.size());
        // No cooldown runs while the coat is on. The second use switches it off and starts a
        // 20-tick cooldown, with no further item spent and no change to the pool.
        assertEquals(0, cooldown(coat));

        coat.use(p);
        assertFalse(data.isEnabled());
        assertFalse(coat.isContinuous());
        assertEquals(20, cooldown(coat));
        assertEquals(4, p.m_150109_().f_35974_.get(0).m_41613_());
        assertEquals(250, data.getPool());
    }

    @Test
    void emberStrikeSpendsTwentyAndHitsTheLine() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        Ability ember = equip(p, EmberStrikeAbility.EMBER_STRIKE);
        Zombie near = zombie(0, 2), far = zombie(0, 5), outside = zombie(0, 9);
        // 19 is one below the cost of 20, so the use is refused with the need message and nothing
        // changes.
        powder(p).setPool(19);
        ember.use(p);
        assertTrue(p.messages.get(p.messages.size() - 1).getString().contains("Need: \u00a7f20 \u00a7cHave: \u00a7f19"));
        assertEquals(19, powder(p).getPool());
        assertEquals(20, near.getHealth());
        assertTrue(Host.level.explosions.isEmpty());
        assertEquals(0, cooldown(ember));

        powder(p).setPool(20);
        ember.use(p);
        assertEquals(0, powder(p).getPool());
        // The zombies at z 2 and z 5 each drop from 20 to 2, and the one at z 9 is out of reach.
        // The blasts break blocks but have damage entities off.
        assertEquals(2, near.getHealth(), 1e-4);
        assertEquals(2, far.getHealth(), 1e-4);
        assertEquals(20, outside.getHealth());
        List<Explosion> explosions = Host.level.explosions;
        assertEquals(2, explosions.size());
        for (Explosion e : explosions) {
            AbilityExplosion ae = (AbilityExplosion) e;
            assertTrue(ae.isDestroyBlocks());
            assertFalse(ae.isDamageEntities());
        }
        // One blast per zombie hit, recorded in order along z: 2.0, then 5.0.
        assertEquals(List.of(2.0, 5.0), explosions.stream().map(Explosion::getZ).toList());
        assertEquals(80, cooldown(ember));
    }

    @Test
    void powderAuraHoldsOnlyWhilePoolIsAboveZero() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        EntityStatsCapability.get(p).get().setFightingStyle(FightingStyles.GUNPOWDER_FIST.get());
        equip(p, PowderAuraAbility.POWDER_AURA);
        powder(p).setPool(1);
        Host.tick(1);
        // At pool 1 the two attributes read 0.2 and 0.105. After a tick at pool 0 they fall to 0
        // and 0.1, and punch damage drops by 2.
        assertEquals(0.2, p.m_21133_(Attributes.f_22278_), 1e-6);
        assertEquals(0.105, p.m_21133_(Attributes.f_22279_), 1e-6);
        double punch = p.m_21133_(ModAttributes.PUNCH_DAMAGE.get());
        powder(p).setPool(0);
        Host.tick(1);
        assertEquals(0, p.m_21133_(Attributes.f_22278_), 1e-6);
        assertEquals(0.1, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(punch - 2, p.m_21133_(ModAttributes.PUNCH_DAMAGE.get()), 1e-6);
    }
}
