// Stand-in for the host class xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData: particle options keeping type, life, size, colour, motion, look angles, easing and decay flags.
package xyz.pixelatedw.mineminenomi.particles.data;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;

public class SimpleParticleData implements ParticleOptions {
    private final ParticleType<SimpleParticleData> type;
    private int life = 10;
    private float size = 1.0F;
    private float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;
    private double motionX, motionY, motionZ;
    private float lookPitch, lookYaw;
    private boolean hasLookVec;
    private EasingFunction function;
    private EasingDirection easeDirection;
    private boolean scaleDecay = true;
    private boolean motionDecay = true;

    public SimpleParticleData(ParticleType<SimpleParticleData> type) {
        this.type = type;
    }

    @Override
    public ParticleType<SimpleParticleData> getType() { return type; }

    public SimpleParticleData setLife(int life) { this.life = life; return this; }

    public SimpleParticleData setSize(float size) { this.size = size; return this; }

    public SimpleParticleData setColor(float red, float green, float blue) { return setColor(red, green, blue, this.alpha); }

    public SimpleParticleData setColor(float red, float green, float blue, float alpha) {
        this.red = red; this.green = green; this.blue = blue; this.alpha = alpha;
        return this;
    }

    public SimpleParticleData setMotion(double x, double y, double z) {
        this.motionX = x; this.motionY = y; this.motionZ = z;
        return this;
    }

    public SimpleParticleData setLookVec(float pitch, float yaw) {
        this.lookPitch = pitch; this.lookYaw = yaw; this.hasLookVec = true;
        return this;
    }

    public SimpleParticleData setFunction(EasingFunction function) { this.function = function; return this; }

    public SimpleParticleData setEaseDirection(EasingDirection direction) { this.easeDirection = direction; return this; }

    public SimpleParticleData setHasScaleDecay(boolean decay) { this.scaleDecay = decay; return this; }

    public SimpleParticleData setHasMotionDecay(boolean decay) { this.motionDecay = decay; return this; }

    public int getLife() { return life; }
    public float getSize() { return size; }
    public float getRed() { return red; }
    public float getGreen() { return green; }
    public float getBlue() { return blue; }
    public float getAlpha() { return alpha; }
    public double getMotionX() { return motionX; }
    public double getMotionY() { return motionY; }
    public double getMotionZ() { return motionZ; }
    public boolean hasLookVec() { return hasLookVec; }
    public float getLookPitch() { return lookPitch; }
    public float getLookYaw() { return lookYaw; }
    public EasingFunction getFunction() { return function; }
    public EasingDirection getEaseDirection() { return easeDirection; }
    public boolean hasScaleDecay() { return scaleDecay; }
    public boolean hasMotionDecay() { return motionDecay; }
}
