// Stand-in for the host class xyz.pixelatedw.mineminenomi.particles.SimpleParticle: only its client provider, made from a texture (and sprite frame count); particles are not drawn here.
package xyz.pixelatedw.mineminenomi.particles;

import net.minecraft.resources.ResourceLocation;

public class SimpleParticle {
    public static class Factory {
        public Factory(ResourceLocation texture) {
        }

        public Factory(ResourceLocation texture, int frames) {
        }
    }
}
