// Stand-in for the host class net.minecraft.world.level.Explosion: keeps centre, size and source; exploding records it on the level.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float size;

    public Explosion(Level level, Entity source, double x, double y, double z, float size) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
    }

    public void m_46061_() { level.explosions.add(this); }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getSize() { return size; }
    public Entity getSource() { return source; }
}
