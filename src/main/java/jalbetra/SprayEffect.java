/*
 * Emits three to five white slash particles from a point set back along the entity's look vector.
 * Each one is placed within a jittered yaw and pitch cone and moves along the look direction. Each
 * particle randomly gets aceLeftSlash or aceRightSlash and a random ease direction. With a 15%
 * chance it is followed by a smaller, fainter copy placed slightly further out with 90% of its
 * velocity. All randomness comes from the thread's ThreadLocalRandom, not from the level's random
 * source.
 */
package jalbetra;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SprayEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private static final int minCount = 3;
    private static final int maxCount = 5;
    private static final float baseSize = 14f;
    private static final float sizeSpread = 20f;
    private static final float speedBase = 0.05f;
    private static final float speedJitter = 0.1f;
    /**
     * Per-particle probability, compared against nextFloat(), of adding a split copy.
     */
    private static final float splitChance = 0.15f;

    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        Vec3 lookVec = entity.m_20154_();
        // Scaling the look vector by −0.65 moves the base point against the look direction; baseY
        // is then lifted by a further 0.2.
        Vec3 forward = lookVec.m_82490_(-0.65D);
        double baseX = x + forward.f_82479_;
        double baseY = y + forward.f_82480_ + 0.2D;
        double baseZ = z + forward.f_82481_;
        float yaw = entity.m_146908_();
        float pitch = entity.m_146909_();

        // nextInt's upper bound is exclusive, so maxCount + 1 makes the count 3, 4 or 5.
        int count = rand.nextInt(minCount, maxCount + 1);
        for (int i = 0; i < count; i++) {

            ParticleType<SimpleParticleData> type = (rand.nextBoolean()
                    ? ModParticles.aceLeftSlash.get()
                    : ModParticles.aceRightSlash.get());
            SimpleParticleData data = new SimpleParticleData(type);
            data.setFunction(EasingFunction.ELASTIC_OUT);
            data.setEaseDirection(rand.nextBoolean() ? EasingDirection.POSITIVE : EasingDirection.NEGATIVE);
            data.setLookVec(pitch, yaw);
            // Alpha falls in [0.6, 0.85).
            float alpha = 0.6f + rand.nextFloat() * 0.25f;
            data.setColor(1f, 1f, 1f, alpha);
            // Size falls in [14, 20): baseSize plus up to 6.
            float size = baseSize + rand.nextFloat() * 6f;
            data.setLife(1);
            data.setSize(size);

            // Yaw is jittered within [−40, 40) degrees and pitch within [−8, 16), so the pitch
            // jitter is not centred on the entity's pitch.
            double yawRad = Math.toRadians(yaw + rand.nextFloat() * 80f - 40f);
            double pitchRad = Math.toRadians(pitch + rand.nextFloat() * 24f - 8f);

            // Each particle sits 0.22 to 0.72 along its own jittered direction, with only 60% of
            // that distance applied vertically, plus small Gaussian noise.
            float spawnDistance = 0.22f + rand.nextFloat() * 0.5f;
            double dirX = -Mth.m_14031_((float)yawRad) * Mth.m_14089_((float)pitchRad);
            double dirY = -Mth.m_14031_((float)pitchRad);
            double dirZ = Mth.m_14089_((float)yawRad) * Mth.m_14089_((float)pitchRad);

            double posX = baseX + dirX * spawnDistance + rand.nextGaussian() * 0.03D;
            double posY = baseY + dirY * (spawnDistance * 0.6D) + rand.nextGaussian() * 0.02D;
            double posZ = baseZ + dirZ * spawnDistance + rand.nextGaussian() * 0.03D;

            // Speed along the look vector after m_82541_ lies in [0.05, 0.1): speedBase plus up to
            // another speedBase. Each axis then gets small Gaussian noise.
            Vec3 base = lookVec.m_82541_().m_82490_(speedBase + rand.nextDouble() * speedBase);
            double velX = base.f_82479_ + rand.nextGaussian() * 0.006D;
            double velY = base.f_82480_ + rand.nextGaussian() * 0.005D;
            double velZ = base.f_82481_ + rand.nextGaussian() * 0.006D;

            level.m_6493_(data, true, posX, posY, posZ, velX, velY, velZ);

            if (rand.nextFloat() < splitChance) {
                SimpleParticleData splitData = new SimpleParticleData(type);
                splitData.setFunction(EasingFunction.ELASTIC_OUT);
                // The split copy always eases POSITIVE, whatever direction its parent drew.
                splitData.setEaseDirection(EasingDirection.POSITIVE);
                splitData.setLookVec(pitch, yaw);
                // The split copy's alpha is 0.2 lower and held at or above 0.4; a parent alpha of
                // 0.7 gives 0.5.
                float smallerAlpha = Math.max(0.4f, alpha - 0.2F);
                splitData.setColor(1f, 1f, 1f, smallerAlpha);
                splitData.setLife(1);
                // The split copy is 75% to 90% of the parent's size; a parent size of 16 gives 12
                // to 14.4.
                float smallerSize = size * (0.75f + rand.nextFloat() * 0.15f);
                splitData.setSize(smallerSize);

                // The copy is pushed a little further along the parent's direction, 0.12
                // horizontally and 0.08 vertically, plus Gaussian noise.
                double splitOffsetX = posX + dirX * 0.12D + rand.nextGaussian() * 0.02D;
                double splitOffsetY = posY + dirY * 0.08D + rand.nextGaussian() * 0.015D;
                double splitOffsetZ = posZ + dirZ * 0.12D + rand.nextGaussian() * 0.02D;

                level.m_6493_(splitData, true, splitOffsetX, splitOffsetY, splitOffsetZ, velX * 0.9D, velY * 0.9D, velZ * 0.9D);
            }
        }
    }
}
