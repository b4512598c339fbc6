/*
 * Draws a fixed figure of particles around an entity, sized by the player's size attribute and
 * turned by the entity's yaw. getScale supplies the factor. spawn multiplies each entry of offsets
 * by it, rotates the result about the vertical axis using m_146908_ converted from degrees, and
 * places one particle there relative to the base position read from the entity. When the scale
 * exceeds 1 it adds particles along the line back to the base. The x, y and z arguments are not
 * used.
 */
package jalbetra;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class AttributeRingEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    /**
     * Eighteen x, y, z offsets in units of one scale step; every z is 0, so before rotation all
     * points lie in one vertical plane.
     */
    private static final double[][] offsets = new double[][]{
            {0.0, 1.0, 0.0},
            {0.0, 0.7, 0.0},
            {0.3, 0.7, 0.0},
            {-0.3, 0.7, 0.0},
            {0.5, 0.7, 0.0},
            {-0.5, 0.7, 0.0},
            {0.8, 0.7, 0.0},
            {-0.8, 0.7, 0.0},
            {0.5, 0.3, 0.0},
            {-0.5, 0.3, 0.0},
            {0.7, 0.0, 0.0},
            {-0.7, 0.0, 0.0},
            {0.8, -0.3, 0.0},
            {-0.8, -0.3, 0.0},
            {0.8, -0.5, 0.0},
            {-0.8, -0.5, 0.0},
            {0.8, -0.8, 0.0},
            {-0.8, -0.8, 0.0}
    };

    // Player's size attribute value, or 1 when it is unavailable
    private double getScale(Entity entity) {
        if (entity instanceof Player player) {
            try {
                return player.m_21133_(SizeAttributes.sizeAttribute.get());
            } catch (Throwable ignored) {
                return 1.0D;
            }
        }
        return 1.0D;
    }

    @Override
    public void spawn(Entity entity, Level level, double x, double y, double z, NoDetails details) {
        double scale = getScale(entity);
        double baseX = entity.m_20185_();
        double baseY = entity.m_20188_();
        double baseZ = entity.m_20189_();
        float yawRadians = (float)Math.toRadians(entity.m_146908_());
        double sin = Math.sin(yawRadians);
        double cos = Math.cos(yawRadians);

        // Whole units of scale beyond 1, floored and never negative: scale 3.0 gives 2, scale 1.5
        // gives 0, and any scale below 1 gives 0.
        int extraSamples = (int) Math.max(0, scale - 1.0D);

        for (double[] offset : offsets) {
            double scaledX = offset[0] * scale;
            double scaledY = offset[1] * scale;
            double scaledZ = offset[2] * scale;
            // Turns the scaled offset about the vertical axis; because z is always 0 this reduces
            // to (x·cos, x·sin).
            double worldX = scaledX * cos - scaledZ * sin;
            double worldZ = scaledX * sin + scaledZ * cos;

            level.m_7106_(ParticleTypes.f_123762_, baseX + worldX, baseY + scaledY, baseZ + worldZ, 0, 0, 0);

            // Evenly spaced particles between the eye position and the point
            for (int i = 1; i <= extraSamples; i++) {
                // With 2 extra samples the factors are 1/3 and 2/3, so no extra particle lands on
                // the base or repeats the endpoint.
                double factor = (double) i / (extraSamples + 1);
                level.m_7106_(ParticleTypes.f_123762_, baseX + worldX * factor, baseY + scaledY * factor, baseZ + worldZ * factor, 0, 0, 0);
            }
        }
    }
}
