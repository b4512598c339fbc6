/*
 * Copies three gunpowder values (coat uses, pool and an enabled flag) from the server to the local
 * player's gunpowder capability. encode writes them and decode reads them back in that same order,
 * and handle queues ClientHandler.handle, which sets all three on the capability found for
 * f_91074_. Nothing changes when f_91074_ is null or has no such capability.
 */
package jalbetra;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;

/**
 * Syncs gunpowder data from server to client.
 */
public class GunpowderSyncPacket {
    private final int coatUses;
    private final int pool;
    private final boolean enabled;

    public GunpowderSyncPacket(int coatUses, int pool, boolean enabled) {
        this.coatUses = coatUses;
        this.pool = pool;
        this.enabled = enabled;
    }

    /**
     * Field order here must match the read order in decode: coatUses, pool, enabled.
     */
    public static void encode(GunpowderSyncPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.coatUses);
        buffer.m_130130_(packet.pool);
        buffer.writeBoolean(packet.enabled);
    }

    public static GunpowderSyncPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so the reads fill coatUses, pool and enabled in
        // the order encode wrote them; coatUses and pool are both ints, so swapping them would
        // still compile and silently mix the two values.
        return new GunpowderSyncPacket(
            buffer.m_130242_(),
            buffer.m_130242_(),
            buffer.readBoolean()
        );
    }

    public static void handle(GunpowderSyncPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // Handle on client side
            ClientHandler.handle(packet);
        });
        context.setPacketHandled(true);
    }

    /**
     * Client-side handler - only loaded on client
     */
    @OnlyIn(Dist.CLIENT)
    public static class ClientHandler {
        public static void handle(GunpowderSyncPacket packet) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;

            GunpowderCapability.getGunpowder(mc.f_91074_).ifPresent(gunpowder -> {
                gunpowder.setCoatUses(packet.coatUses);
                gunpowder.setPool(packet.pool);
                gunpowder.setEnabled(packet.enabled);
            });
        }
    }
}
