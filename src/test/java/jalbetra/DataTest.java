/*
 * Tests the two per-player data capabilities. A joining player must be sent a sync packet for
 * each, and a zombie must have neither. Their counters must be written into the saved tag and read
 * back by another player. A death clone must carry over the gunpowder values but not the enabled
 * switch, and each counter must be clamped at its limits.
 */
package jalbetra;

import static jalbetra.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import host.Host;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;
import net.selbevia.zaytwenty.data.needle.NeedleData;

class DataTest {

    /**
     * A second player in the same level with a random UUID, used as the target for loading and
     * cloning.
     */
    private static ServerPlayer another() {
        return new ServerPlayer(Host.level, new GameProfile(UUID.randomUUID(), "Other"));
    }

    @Test
    void playerDataIsSentOnLoginSavedLoadedAndCloned() {
        Host.boot();
        // Packets recorded before the player joins are excluded, so the check sees only what
        // joining sent.
        int before = NetworkHandler.CHANNEL.sent.size();
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        List<Class<?>> sent = NetworkHandler.CHANNEL.sent.subList(before, NetworkHandler.CHANNEL.sent.size())
                .stream().<Class<?>>map(Object::getClass).toList();
        assertTrue(sent.containsAll(List.of(NeedleSyncPacket.class, GunpowderSyncPacket.class)), sent.toString());
        var zombie = EntityType.ZOMBIE.create(Host.level);
        assertTrue(NeedleCapabilities.getNeedleData(zombie).isEmpty());
        assertTrue(GunpowderCapability.getGunpowder(zombie).isEmpty());

        needle(player).setHits(12);
        needle(player).setPoisonApplications(5);
        powder(player).setCoatUses(7);
        powder(player).setPool(300);
        powder(player).setEnabled(true);
        // The saved capabilities sit under ForgeCaps, one tag per capability, keyed by its
        // registry id.
        CompoundTag caps = player.saveWithoutId(new CompoundTag()).m_128469_("ForgeCaps");
        CompoundTag n = caps.m_128469_("jalbetra:needle_data"), g = caps.m_128469_("jalbetra:gunpowder_data");
        assertEquals(List.of(12, 5, 7, 300), List.of(n.m_128451_("lifetime_hits"), n.m_128451_("lifetime_poison_applications"),
                g.m_128451_("lifetime_coat_uses"), g.m_128451_("gunpowder_pool")));
        ServerPlayer loaded = another();
        // A fresh save is loaded into another player, and the same four values come back through
        // the getters.
        loaded.load(player.saveWithoutId(new CompoundTag()));
        assertEquals(List.of(12, 5, 7, 300), List.of(needle(loaded).getHits(), needle(loaded).getPoisonApplications(),
                powder(loaded).getCoatUses(), powder(loaded).getPool()));

        player.invalidateCaps();
        ServerPlayer clone = another();
        // true marks the clone as a death respawn.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, player, true));
        assertEquals(List.of(7, 300), List.of(powder(clone).getCoatUses(), powder(clone).getPool()));
        // Only the enabled switch is not carried over; coat uses and the pool are.
        assertFalse(powder(clone).isEnabled());
        // The old player's gunpowder capability reads empty after invalidation.
        assertTrue(GunpowderCapability.getGunpowder(player).isEmpty());
    }

    @Test
    void countersStopAtTheirCaps() {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        GunpowderData g = powder(player);
        // Coat uses cannot go below 0 or past 500, and the pool is capped at 1000, so 950 + 100
        // gives 1000.
        g.setCoatUses(-5);
        assertEquals(0, g.getCoatUses());
        g.setCoatUses(500);
        g.addCoatUse();
        assertEquals(500, g.getCoatUses());
        g.setPool(950);
        g.addPool(100);
        assertEquals(1000, g.getPool());
        g.setPool(30);
        // consumePool fails and leaves the pool untouched when the amount exceeds it. It succeeds
        // on an exact match, leaving 0.
        assertFalse(g.consumePool(50));
        assertEquals(30, g.getPool());
        assertTrue(g.consumePool(30));
        assertEquals(0, g.getPool());
        NeedleData n = needle(player);
        n.setHits(250);
        n.incrementHits();
        n.setPoisonApplications(150);
        n.incrementPoisonApplications();
        // Hits stop at 250 and poison applications at 150, and an increment at the cap is ignored.
        assertEquals(List.of(250, 150), List.of(n.getHits(), n.getPoisonApplications()));
    }
}
