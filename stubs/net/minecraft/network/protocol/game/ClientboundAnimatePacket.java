// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundAnimatePacket: keeps the entity id and action.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAnimatePacket implements Packet<Object> {
    private final int entityId;
    private final int action;

    public ClientboundAnimatePacket(Entity entity, int action) {
        this.entityId = entity.m_19879_();
        this.action = action;
    }

    public int getEntityId() { return entityId; }
    public int getAction() { return action; }
}
