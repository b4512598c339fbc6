// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket: an attribute update packet about an entity.
package net.minecraft.network.protocol.game;

import java.util.Collection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class ClientboundUpdateAttributesPacket implements Packet<Object> {
    public ClientboundUpdateAttributesPacket(int entityId, Collection<AttributeInstance> instances) {}
}
