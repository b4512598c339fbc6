// Stand-in for the host class net.minecraft.server.level.ServerLevel: a server-side level that records particles sent to clients.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel() { super(false); }

    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new ParticleRecord(options, x, y, z, count));
        return count;
    }

    public ServerChunkCache m_7726_() { return chunkSource; }
}
