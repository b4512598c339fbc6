// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket: keeps the entity id and attribute snapshots.
package net.minecraft.network.protocol.game;

import java.util.Collection;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class ClientboundUpdateAttributesPacket implements Packet<Object> {
    public record Snapshot(Attribute attribute, double base, List<AttributeModifier> modifiers) {}

    private final int entityId;
    private final List<Snapshot> values;

    public ClientboundUpdateAttributesPacket(int entityId, Collection<AttributeInstance> instances) {
        this.entityId = entityId;
        this.values = instances.stream()
                .map(i -> new Snapshot(i.getAttribute(), i.m_22115_(), List.copyOf(i.m_22122_()))).toList();
    }

    public int getEntityId() { return entityId; }
    public List<Snapshot> getValues() { return values; }
}
