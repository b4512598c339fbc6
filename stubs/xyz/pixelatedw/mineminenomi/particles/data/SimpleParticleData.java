// Stand-in for the host class xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData: particle options keeping their type; life, size, colour, motion, look, easing and decay are taken but not kept (particles are not drawn here).
package xyz.pixelatedw.mineminenomi.particles.data;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;

public class SimpleParticleData implements ParticleOptions {
    private final ParticleType<SimpleParticleData> type;

    public SimpleParticleData(ParticleType<SimpleParticleData> type) {
        this.type = type;
    }

    @Override
    public ParticleType<SimpleParticleData> getType() { return type; }

    public SimpleParticleData setLife(int life) { return this; }
    public SimpleParticleData setSize(float size) { return this; }
    public SimpleParticleData setColor(float red, float green, float blue) { return this; }
    public SimpleParticleData setColor(float red, float green, float blue, float alpha) { return this; }
    public SimpleParticleData setMotion(double x, double y, double z) { return this; }
    public SimpleParticleData setLookVec(float pitch, float yaw) { return this; }
    public SimpleParticleData setFunction(EasingFunction function) { return this; }
    public SimpleParticleData setEaseDirection(EasingDirection direction) { return this; }
    public SimpleParticleData setHasScaleDecay(boolean decay) { return this; }
    public SimpleParticleData setHasMotionDecay(boolean decay) { return this; }
}
