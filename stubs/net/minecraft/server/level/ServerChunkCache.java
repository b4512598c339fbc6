// Stand-in for the host class net.minecraft.server.level.ServerChunkCache: takes packets broadcast about an entity.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    public void m_8394_(Entity entity, Packet<?> packet) {}
}
