// Stand-in for the host class xyz.pixelatedw.mineminenomi.particles.SimpleParticle: a client particle built from SimpleParticleData with a texture (and sprite frame count); it moves, decays and ages out.
package xyz.pixelatedw.mineminenomi.particles;

import net.minecraft.resources.ResourceLocation;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class SimpleParticle {
    private final ResourceLocation texture;
    private final int frames;
    private final SimpleParticleData data;
    private double x, y, z, motionX, motionY, motionZ;
    private float size;
    private int age;

    public SimpleParticle(ResourceLocation texture, int frames, SimpleParticleData data, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this.texture = texture;
        this.frames = frames;
        this.data = data;
        this.x = x; this.y = y; this.z = z;
        boolean dataMotion = data.getMotionX() != 0 || data.getMotionY() != 0 || data.getMotionZ() != 0;
        this.motionX = dataMotion ? data.getMotionX() : motionX;
        this.motionY = dataMotion ? data.getMotionY() : motionY;
        this.motionZ = dataMotion ? data.getMotionZ() : motionZ;
        this.size = data.getSize();
    }

    /** Host trigger: one client tick; false once the particle's life is over. */
    public boolean tick() {
        if (++age >= data.getLife()) return false;
        x += motionX; y += motionY; z += motionZ;
        if (data.hasMotionDecay()) { motionX *= 0.9; motionY *= 0.9; motionZ *= 0.9; }
        if (data.hasScaleDecay()) size = data.getSize() * (1.0F - (float) age / data.getLife());
        return true;
    }

    public ResourceLocation getTexture() { return texture; }
    /** The sprite frame shown now: frames advance evenly over the life. */
    public int getFrame() { return frames <= 1 ? 0 : Math.min(frames - 1, age * frames / Math.max(1, data.getLife())); }
    public SimpleParticleData getData() { return data; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getSize() { return size; }
    public int getAge() { return age; }

    public static class Factory {
        private final ResourceLocation texture;
        private final int frames;

        public Factory(ResourceLocation texture) { this(texture, 1); }

        public Factory(ResourceLocation texture, int frames) {
            this.texture = texture;
            this.frames = frames;
        }

        public ResourceLocation getTexture() { return texture; }
        public int getFrames() { return frames; }

        /** Host: makes the particle for options sent at a point. */
        public SimpleParticle createParticle(SimpleParticleData data, double x, double y, double z, double motionX, double motionY, double motionZ) {
            return new SimpleParticle(texture, frames, data, x, y, z, motionX, motionY, motionZ);
        }
    }
}
