// Stand-in for the host class net.minecraft.server.level.ServerChunkCache: records packets broadcast about an entity.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_8394_(Entity entity, Packet<?> packet) { sent.add(packet); }
}
