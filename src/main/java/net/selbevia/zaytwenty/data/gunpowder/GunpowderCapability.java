/*
 * Holds the gunpowder capability handle and its helpers. registerCapability is hooked onto the mod
 * bus at startup. getGunpowder resolves the data from an entity, and syncToClient pushes the coat
 * uses, pool and enabled flag to one server player and then rechecks style unlocks. Entities
 * without the capability give an empty Optional.
 */
package net.selbevia.zaytwenty.data.gunpowder;

import jalbetra.GunpowderSyncPacket;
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

public class GunpowderCapability {

    /**
     * Forge fills this handle once GunpowderData is registered through registerCapability.
     */
    public static final Capability<GunpowderData> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    public static void registerCapability(RegisterCapabilitiesEvent event) {
        event.register(GunpowderData.class);
    }

    /**
     * Empty when the entity has no provider attached or the LazyOptional was invalidated.
     */
    public static Optional<GunpowderData> getGunpowder(LivingEntity entity) {
        return entity.getCapability(CAPABILITY).resolve();
    }

    public static void syncToClient(LivingEntity entity) {
        // Only server-side players are synced; every other entity returns here without sending
        // anything or rechecking.
        if (!(entity instanceof ServerPlayer player)) return;
        // The packet carries the getter values, so a locked GunpowderDataImpl sends a pool of 0
        // and enabled false.
        getGunpowder(entity).ifPresent(data -> {
            NetworkHandler.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new GunpowderSyncPacket(data.getCoatUses(), data.getPool(), data.isEnabled())
            );
        });
        
        // Re-check style unlocks for the player
        ProgressionHandler.checkForStyleUnlocks(player);
    }
}
