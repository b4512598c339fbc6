/*
 * Tests a size attribute that scales the player's hitbox, eye height and render pose, the packets
 * that send it to the client, and the stored size a player clone copies. grow adds an ADDITION
 * modifier with a random UUID, so repeated calls stack rather than replace each other. The results
 * fit a factor of one plus the summed amount: +1.0 doubles the 0.6 × 1.8 dimensions, and +0.05
 * gives a width of 0.63.
 */
package jalbetra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class SizeTest {
    private static void grow(LivingEntity entity, double amount) {
        entity.m_21051_(SizeAttributes.sizeAttribute.get()).m_22118_(
                new AttributeModifier(UUID.randomUUID(), "test", amount, AttributeModifier.Operation.ADDITION));
    }

    private static float renderScale(LocalPlayer local) {
        RecordingBufferSource buf = new RecordingBufferSource();
        ((PlayerRenderer) Host.SKINS.get("default")).render(local, 0F, new PoseStack(), buf, 0xF000F0);
        // Reads the y scale of the first recorded draw's pose, so the render must record at least
        // one draw.
        return buf.draws.get(0).pose().getScale(new Vector3f()).y;
    }

    private static long sizePackets(ServerPlayer player) {
        // Counts the attribute-update packets recorded on the player's connection since login.
        return player.f_8906_.sent.stream().filter(p -> p instanceof ClientboundUpdateAttributesPacket).count();
    }

    @Test
    void sizeScalesHitboxEyeHeightAndRenderPose() {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        float eye = player.getEyeHeight();
        grow(player, 1.0);
        // m_6210_ is called before reading the dimensions, and the asserted values already include
        // the modifier.
        player.m_6210_();
        assertEquals(1.2F, player.getDimensions().f_20377_, 1e-5);
        assertEquals(3.6F, player.getDimensions().f_20378_, 1e-5);
        assertEquals(eye * 2, player.getEyeHeight(), 1e-5);
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        // The local player carries its own modifier, so the render scale is measured before and
        // after growing that player, not the server one.
        float plain = renderScale(local);
        grow(local, 1.0);
        assertEquals(2 * plain, renderScale(local), 1e-4);
    }

    @Test
    void sizeIsSentOnLoginAndOnTheCheckOnlyWhenItMoved() {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        // Login sends one packet. The check after 8 ticks sends a second even though nothing
        // changed. A further +0.01 sends nothing at tick 16. Adding 0.04 (0.05 in all) sends
        // nothing during ticks 17 to 23 and sends one at tick 24, the next multiple of 8.
        assertEquals(1, sizePackets(player));
        Host.tick(8);
        assertEquals(2, sizePackets(player));
        grow(player, 0.01);
        Host.tick(8);
        assertEquals(2, sizePackets(player));
        grow(player, 0.04);
        Host.tick(7);
        assertEquals(2, sizePackets(player));
        Host.tick(1);
        assertEquals(3, sizePackets(player));
        assertEquals(0.63F, player.getDimensions().f_20377_, 1e-5);
    }

    @Test
    void storedSizeSurvivesAClone() {
        ServerPlayer old = Host.world(Host.Mode.SINGLEPLAYER);
        ServerPlayer fresh = new ServerPlayer(Host.level, old.m_36316_());
        PlayerSizeData.setSizeData(old, 2.5);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        // Cloning copies 2.5 as it is, caps 25 at 10.0, and writes 1.0 when the source never set a
        // size. That last case overwrites the earlier 10.0 on fresh rather than keeping it.
        assertEquals(2.5, PlayerSizeData.getSizeData(fresh, 0));
        PlayerSizeData.setSizeData(old, 25);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        assertEquals(10.0, PlayerSizeData.getSizeData(fresh, 0));
        ServerPlayer blank = new ServerPlayer(Host.level, old.m_36316_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, blank, true));
        assertEquals(1.0, PlayerSizeData.getSizeData(fresh, 0));
    }
}
