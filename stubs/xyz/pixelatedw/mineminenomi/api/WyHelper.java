// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.WyHelper: random helpers, chat messages to players and spawning a particle effect at a point.
package xyz.pixelatedw.mineminenomi.api;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class WyHelper {
    private static final Random RANDOM = new Random();

    /** A random value in [-1, 1). */
    public static double randomDouble() {
        return RANDOM.nextDouble() * 2.0 - 1.0;
    }

    /** A random whole number from min to max, both included. */
    public static int randomWithRange(int min, int max) {
        return min + RANDOM.nextInt(Math.abs(max - min) + 1) * (max >= min ? 1 : -1);
    }

    public static void sendMessage(LivingEntity entity, Component message) {
        if (entity instanceof Player player) {
            player.m_213846_(message);
        }
    }

    public static void spawnParticleEffect(ParticleEffect<?> effect, Entity entity, double x, double y, double z) {
        spawn(effect, entity, x, y, z);
    }

    private static <T extends ParticleEffect.Details> void spawn(ParticleEffect<T> effect, Entity entity, double x, double y, double z) {
        effect.spawn(entity, entity.m_9236_(), x, y, z, effect.getDefaultDetails());
    }
}
