// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability: per-entity ability data, made on first ask; the host ticks equipped abilities.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class AbilityCapability {
    private static final Map<LivingEntity, IAbilityData> DATA = new WeakHashMap<>();

    public static Optional<IAbilityData> get(LivingEntity entity) {
        return Optional.ofNullable(entity).map(e -> DATA.computeIfAbsent(e, k -> new Abilities()));
    }

    /** Host trigger (from LivingEntity.tick): one tick of every equipped ability. */
    public static void tickAbilities(LivingEntity entity) {
        IAbilityData data = DATA.get(entity);
        if (data == null) return;
        for (IAbility ability : new ArrayList<>(data.getEquippedAbilities())) {
            if (ability instanceof Ability a) a.tick(entity);
        }
    }

    private static final class Abilities implements IAbilityData {
        private final List<IAbility> equipped = new ArrayList<>();
        private final Set<AbilityCore<?>> unlocked = new LinkedHashSet<>();

        @SuppressWarnings("unchecked")
        public <T extends IAbility> T getEquippedAbility(AbilityCore<T> core) {
            for (IAbility a : equipped) if (a.getCore() == core) return (T) a;
            return null;
        }

        public void equip(IAbility ability) {
            equipped.removeIf(a -> a.getCore() == ability.getCore());
            equipped.add(ability);
        }

        public List<IAbility> getEquippedAbilities() { return Collections.unmodifiableList(equipped); }
        public boolean unlock(AbilityCore<?> core) { return unlocked.add(core); }
        public boolean hasUnlocked(AbilityCore<?> core) { return unlocked.contains(core); }
        public Set<AbilityCore<?>> getUnlocked() { return Collections.unmodifiableSet(unlocked); }
    }
}
