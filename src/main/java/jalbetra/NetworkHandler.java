/*
 * Builds the mod's channel jalbetra:main and registers its three packets, all sent from server to
 * client. Both sides accept only the exact version string "1", so any change to it must reach
 * client and server together. Message ids come from a counter in call order, giving
 * EntityRefreshPacket 0, NeedleSyncPacket 1 and GunpowderSyncPacket 2, so both sides must register
 * in this same order for the ids to line up.
 */
package jalbetra;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("jalbetra", "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .simpleChannel();

    /**
     * Never reset, so a second registerMessages call would continue numbering from 3.
     */
    private static int nextMessageId = 0;

    // Helper method to get next ID
    private static int nextId() {
        return nextMessageId++;
    }

    public static void registerMessages() {
        CHANNEL.messageBuilder(
                EntityRefreshPacket.class,
                nextId(), NetworkDirection.PLAY_TO_CLIENT)
            .encoder(EntityRefreshPacket::encode)
            .decoder(EntityRefreshPacket::decode)
            .consumerMainThread(EntityRefreshPacket::handle)
            .add();
    
        CHANNEL.messageBuilder(
                NeedleSyncPacket.class,
                nextId(), NetworkDirection.PLAY_TO_CLIENT)
            .encoder(NeedleSyncPacket::encode)
            .decoder(NeedleSyncPacket::decode)
            .consumerMainThread(NeedleSyncPacket::handle)
            .add();

            CHANNEL.messageBuilder(
                    GunpowderSyncPacket.class,
                    nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(GunpowderSyncPacket::encode)
                .decoder(GunpowderSyncPacket::decode)
                .consumerMainThread(GunpowderSyncPacket::handle)
                .add();
    }
}
