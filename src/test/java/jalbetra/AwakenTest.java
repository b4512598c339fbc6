/*
 * Exercises abilities on players created in a fresh Host world. It covers the Zoan Awaken gate and
 * its size change over time, and the Ifrit Jambe flag that lets Grill Shot start. It also checks
 * the translation keys and arguments that describeAbility produces. zoanUser creates the player,
 * and size() reads Host.player, which these tests treat as the player zoanUser just made.
 */
package jalbetra;

import static jalbetra.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.BienCuitGrillShotAbility;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

class AwakenTest {
    private static ZoanAwakenAbility zoanUser(FruitType type, double doriki) {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        EntityStatsCapability.get(player).get().setDoriki(doriki);
        // A null type leaves the fruit slot empty, which the refusal test uses as its no-fruit
        // case.
        if (type != null) DevilFruitCapability.get(player).get().setDevilFruitItem(new AkumaNoMiItem(type));
        return equip(player, ZoanAwakenAbility.CORE);
    }

    private static double size() {
        return Host.player.m_21133_(SizeAttributes.sizeAttribute.get());
    }

    @Test
    void ifritJambeLetsGrillShotPassWithoutDiableJambe() {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        IfritJambeAbility ifrit = equip(player, IfritJambeAbility.CORE);
        // This first use turns Ifrit Jambe on, and the second use further down turns it off; the
        // persistent-data flag follows each step.
        ifrit.use(player);
        assertTrue(player.getPersistentData().m_128471_("IfritJambeActive"));
        Host.tick(2);
        // After two ticks at least one blueMera particle has been emitted.
        assertTrue(Host.level.particles.stream().anyMatch(p -> p.options().getType() == ModParticles.blueMera.get()));
        BienCuitGrillShotAbility grill = equip(player, BienCuitGrillShotAbility.INSTANCE.get());
        grill.use(player);
        assertTrue(grill.isContinuous());
        // Grill Shot starts without sending any message while the flag is set.
        assertTrue(player.messages.isEmpty());
        ifrit.use(player);
        assertFalse(player.getPersistentData().m_128471_("IfritJambeActive"));
        // A fresh Grill Shot is equipped after the flag is cleared, and this one does not start.
        BienCuitGrillShotAbility refused = equip(player, BienCuitGrillShotAbility.INSTANCE.get());
        refused.use(player);
        assertFalse(refused.isContinuous());
    }

    @Test
    void zoanAwakenGrowsTheUserForItsDuration() {
        // Exactly 10000 Doriki with a plain Zoan fruit passes. Size goes from 1.0 to 1.2 at once,
        // but the width stays 0.6 at first.
        zoanUser(FruitType.ZOAN, 10000).use(Host.player);
        assertEquals(1.2, size(), 1e-9);
        assertEquals(0.6F, Host.player.getDimensions().f_20377_, 1e-5);
        Host.tick(8);
        // After 8 ticks the width is 0.6 × 1.2 = 0.72.
        assertEquals(0.72F, Host.player.getDimensions().f_20377_, 1e-5);
        // 618 ticks in total exceed the 600 duration, so the modifier is gone and both values are
        // back to normal.
        Host.tick(610);
        assertEquals(1.0, size(), 1e-9);
        assertEquals(0.6F, Host.player.getDimensions().f_20377_, 1e-5);
    }

    @Test
    void zoanAwakenRefusesOtherUsers() {
        // Each row gives a fruit type and a Doriki value: no fruit, a Paramecia fruit, and a Zoan
        // fruit one Doriki short of the bound. Each row builds a new player, so the message count
        // is 1 every time.
        for (Object[] user : new Object[][] {{null, 10000.0}, {FruitType.PARAMECIA, 10000.0}, {FruitType.ZOAN, 9999.0}}) {
            ZoanAwakenAbility awaken = zoanUser((FruitType) user[0], (Double) user[1]);
            awaken.use(Host.player);
            assertFalse(awaken.isContinuous());
            assertEquals(1.0, size(), 1e-9);
            assertEquals(1, Host.player.messages.size());
        }
    }

    @Test
    void describeAbilityKeysByPositionAndReferencesRegistryObjects() {
        Host.boot();
        Object[] args = {ZazaAbilities.IFRIT_JAMBE, 3};
        Component[] lines = AbilityDescriptions.describeAbility("jalbetra", "probe",
                Pair.of("Plain", (Object[]) null), Pair.of("Uses %s %s", args));
        assertEquals("Plain", AbilityRegistryHelper.TRANSLATIONS.get("ability.jalbetra.probe.description.0"));
        assertEquals("Uses %s %s", AbilityRegistryHelper.TRANSLATIONS.get("ability.jalbetra.probe.description.1"));
        assertEquals(0, ((Component.Translatable) lines[0]).args().length);
        Object[] used = ((Component.Translatable) lines[1]).args();
        // The IFRIT_JAMBE reference comes back as a Component whose text is the ability name,
        // while the plain int passes through unchanged.
        assertEquals("Ifrit Jambe", ((Component) used[0]).getString());
        assertEquals(3, used[1]);
    }
}
