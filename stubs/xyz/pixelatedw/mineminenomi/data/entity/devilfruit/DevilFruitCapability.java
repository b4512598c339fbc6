// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability: per-entity devil fruit data, made on first ask.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import net.minecraft.world.item.Item;

public class DevilFruitCapability {
    private static final Map<LivingEntity, IDevilFruit> DATA = new WeakHashMap<>();

    public static Optional<IDevilFruit> get(LivingEntity entity) {
        return Optional.ofNullable(entity).map(e -> DATA.computeIfAbsent(e, k -> new Fruit()));
    }

    private static final class Fruit implements IDevilFruit {
        private Item item;
        private final Set<MorphInfo> morphs = new LinkedHashSet<>();

        public boolean hasAnyDevilFruit() { return item != null; }
        public Item getDevilFruitItem() { return item; }
        public Set<MorphInfo> getActiveMorphs() { return Collections.unmodifiableSet(morphs); }
        public void setDevilFruitItem(Item item) { this.item = item; }
        public void addMorph(MorphInfo morph) { morphs.add(morph); }
    }
}
