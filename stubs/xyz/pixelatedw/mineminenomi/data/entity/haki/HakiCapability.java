// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.haki.HakiCapability: per-entity haki data, made on first ask.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public class HakiCapability {
    private static final Map<LivingEntity, IHakiData> DATA = new WeakHashMap<>();

    public static Optional<IHakiData> get(LivingEntity entity) {
        return Optional.ofNullable(entity).map(e -> DATA.computeIfAbsent(e, k -> new Haki()));
    }

    private static final class Haki implements IHakiData {
        private float exp;

        public float getTotalHakiExp() { return exp; }
        public int getHaoshokuHakiColour() { return 0; }
        public void setTotalHakiExp(float exp) { this.exp = exp; }
    }
}
