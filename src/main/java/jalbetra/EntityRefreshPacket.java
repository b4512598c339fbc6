/*
 * Carries one entity id from server to client and calls m_6210_ on the LivingEntity with that id.
 * encode and decode write and read the id as the packet's only field, and handle queues the lookup
 * as main-thread work, skipping quietly when f_91073_ is null or the id names no living entity.
 */
package jalbetra;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound packet that refreshes the living entity with the given entity ID.
 */
public class EntityRefreshPacket {
    private final int entityId;

    public EntityRefreshPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(EntityRefreshPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
    }

    public static EntityRefreshPacket decode(FriendlyByteBuf buf) {
        return new EntityRefreshPacket(buf.m_130242_());
    }

    public static void handle(EntityRefreshPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // A packet arriving on any side but the client is marked handled and dropped without doing
        // any work.
        if (!context.getDirection().getReceptionSide().isClient()) {
            context.setPacketHandled(true);
            return;
        }

        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) return;

            var e = mc.f_91073_.m_6815_(msg.entityId);
            if (!(e instanceof LivingEntity livingEntity)) return;

            // Refresh right away and once more on the client thread.
            livingEntity.m_6210_();
            
            mc.execute(() -> livingEntity.m_6210_());
        });

        context.setPacketHandled(true);
    }
}
