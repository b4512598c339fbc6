/*
 * Checks the client sync path and the singleplayer guard. Needle and gunpowder values set on the
 * server and sent through syncToClient or NetworkHandler.CHANNEL must appear on the local client
 * player. Packets with nothing to apply must be ignored without throwing. In a multiplayer session
 * the client must be disconnected with WARNING, and the capability data must read as zero or
 * false. The last test sets Minecraft.singleplayerServer to null to reach the periodic recheck,
 * then restores it to show that the stored values survived.
 */
package jalbetra;

import static jalbetra.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;

class GuardAndPacketTest {
    /**
     * §c is the red formatting code; disconnect reasons are compared with this exact string.
     */
    private static final String WARNING = "§cThis mod is for singleplayer use only.";

    private static String reason() {
        // A null reason is passed through as null, so assertNull can express that no disconnect
        // has happened yet.
        Component c = Minecraft.m_91087_().f_91074_.f_108617_.m_104910_().getDisconnectReason();
        return c == null ? null : c.getString();
    }

    private static void send(ServerPlayer p, Object packet) {
        // PacketDistributor.PLAYER addresses only p.
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), packet);
    }

    @Test
    void syncPacketsLandOnTheClientPlayer() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        needle(p).setHits(7);
        needle(p).setPoisonApplications(3);
        NeedleCapabilities.syncToClient(p);
        powder(p).setCoatUses(12);
        powder(p).setPool(300);
        powder(p).setEnabled(true);
        GunpowderCapability.syncToClient(p);
        assertEquals(7, needle(local).getHits());
        assertEquals(3, needle(local).getPoisonApplications());
        assertEquals(12, powder(local).getCoatUses());
        assertEquals(300, powder(local).getPool());
        assertTrue(powder(local).isEnabled());
        // The size attribute is changed before the refresh packet is sent, so the expected 3.6 can
        // come only from the packet recomputing dimensions; 3.6 is twice 1.8.
        local.m_21051_(SizeAttributes.sizeAttribute.get()).m_22100_(2);
        send(p, new EntityRefreshPacket(local.m_19879_()));
        assertEquals(3.6f, local.getDimensions().f_20378_, 1e-4);
    }

    @Test
    void packetsWithNothingToApplyAreDropped() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        // The id -42 matches no entity, so the refresh handler must skip it quietly.
        assertDoesNotThrow(() -> send(p, new EntityRefreshPacket(-42)));
        // With the local player cleared, both sync packets have no player to land on and must be
        // dropped.
        Minecraft.m_91087_().f_91074_ = null;
        assertDoesNotThrow(() -> send(p, new NeedleSyncPacket(1, 2)));
        assertDoesNotThrow(() -> send(p, new GunpowderSyncPacket(1, 2, true)));
    }

    @Test
    void multiplayerClientIsDisconnectedAndReadsZero() {
        ServerPlayer p = Host.world(Host.Mode.MULTIPLAYER);
        // The disconnect is already present right after the world is built, before any tick.
        assertEquals(WARNING, reason());
        needle(p).setHits(5);
        powder(p).setPool(100);
        powder(p).setEnabled(true);
        // The setters were just given nonzero values, yet the getters return 0 and false, so in
        // multiplayer the data reads as empty whatever was written.
        assertEquals(0, needle(p).getHits());
        assertEquals(0, powder(p).getPool());
        assertFalse(powder(p).isEnabled());
    }

    @Test
    void singleplayerPassesAndMultiplayerIsRecheckedEvery200Ticks() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        needle(p).setHits(5);
        powder(p).setPool(300);
        Host.tick(200);
        assertNull(reason());
        assertEquals(5, needle(p).getHits());
        Minecraft mc = Minecraft.m_91087_();
        // Clearing singleplayerServer makes the session count as multiplayer for the next guard
        // check. The increment and addPool below run before that check fires.
        mc.singleplayerServer = null;
        NeedleCapabilities.incrementHits(p);
        powder(p).addPool(10);
        // Ticks one at a time, for at most 200 ticks, until a reason appears, because the next
        // check may fall anywhere within the 200-tick period.
        for (int i = 0; i < 200 && reason() == null; i++) Host.tick(1);
        assertEquals(WARNING, reason());
        // A new LocalPlayer on a new connection clears the reason and restarts the count. After
        // that, 199 ticks pass with no reason and the 200th tick brings WARNING back.
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, p.m_36316_(), new ClientPacketListener(new Connection()));
        Host.tick(199);
        assertNull(reason());
        Host.tick(1);
        assertEquals(WARNING, reason());
        // With an integrated server restored, the data reads 5 and 300, the values from before the
        // increment and addPool, so those writes made during the multiplayer window did not stick.
        mc.singleplayerServer = new IntegratedServer();
        assertEquals(5, needle(p).getHits());
        assertEquals(300, powder(p).getPool());
    }
}
