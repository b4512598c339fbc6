// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats: doriki, fighting style and race of an entity.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

import java.util.Optional;

import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;

public interface IEntityStats {
    double getDoriki();

    void setDoriki(double doriki);

    Optional<FightingStyle> getFightingStyle();

    void setFightingStyle(FightingStyle style);

    Optional<Race> getRace();

    void setRace(Race race);
}
