// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundAnimatePacket: an animation packet about an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAnimatePacket implements Packet<Object> {
    public ClientboundAnimatePacket(Entity entity, int action) {}
}
