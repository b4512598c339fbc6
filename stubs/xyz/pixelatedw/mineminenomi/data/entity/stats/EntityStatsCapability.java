// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability: per-entity stats, made on first ask.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;

public class EntityStatsCapability {
    private static final Map<LivingEntity, IEntityStats> DATA = new WeakHashMap<>();

    public static Optional<IEntityStats> get(LivingEntity entity) {
        return Optional.ofNullable(entity).map(e -> DATA.computeIfAbsent(e, k -> new Stats()));
    }

    private static final class Stats implements IEntityStats {
        private double doriki;
        private FightingStyle style;
        private Race race;

        public double getDoriki() { return doriki; }
        public void setDoriki(double doriki) { this.doriki = doriki; }
        public Optional<FightingStyle> getFightingStyle() { return Optional.ofNullable(style); }
        public void setFightingStyle(FightingStyle style) { this.style = style; }
        public Optional<Race> getRace() { return Optional.ofNullable(race); }
        public void setRace(Race race) { this.race = race; }
    }
}
