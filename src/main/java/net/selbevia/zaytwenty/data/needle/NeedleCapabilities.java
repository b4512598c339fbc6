/*
 * Keeps per-entity needle counters in a Forge capability and keeps the owning player's client copy
 * up to date. Callers raise a counter through incrementHits or incrementPoisonApplications. Each
 * changes the attached NeedleData and then calls syncToClient. For a server player, that sends
 * both current values in one NeedleSyncPacket and then runs the progression handler's style-unlock
 * check.
 */
package net.selbevia.zaytwenty.data.needle;

import jalbetra.NeedleSyncPacket;
import jalbetra.NetworkHandler;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.network.PacketDistributor;

import xyz.pixelatedw.mineminenomi.handlers.ability.ProgressionHandler;

public class NeedleCapabilities {

    public static final Capability<NeedleData> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() { });

    /**
     * registerCapability must be subscribed to the registration event for CAPABILITY to be
     * attached and found on entities.
     */
    public static void registerCapability(RegisterCapabilitiesEvent event) {
        event.register(NeedleData.class);
    }

    /**
     * Empty when the entity has no NeedleCapabilityProvider attached, and then the increment
     * helpers change nothing.
     */
    public static Optional<NeedleData> getNeedleData(LivingEntity entity) {
        return entity.getCapability(CAPABILITY).resolve();
    }

    public static void incrementHits(LivingEntity entity) {
        getNeedleData(entity).ifPresent(NeedleData::incrementHits);
        // The sync runs even when no data is present. For a player it then sends no packet but
        // still runs the unlock check.
        syncToClient(entity);
    }

    public static void incrementPoisonApplications(LivingEntity entity) {
        getNeedleData(entity).ifPresent(NeedleData::incrementPoisonApplications);
        syncToClient(entity);
    }

    public static void syncToClient(LivingEntity entity) {
        // Only ServerPlayer instances are synced. Other entities keep their counters without any
        // packet or unlock check.
        if (entity instanceof ServerPlayer serverPlayer) {
            getNeedleData(entity).ifPresent(data -> {
                // The packet carries getter results, so when NeedleDataImpl's guard fails the
                // client receives 0 for both counters.
                NetworkHandler.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new NeedleSyncPacket(data.getHits(), data.getPoisonApplications())
                );
            });
            ProgressionHandler.checkForStyleUnlocks(serverPlayer);
        }
    }
}
