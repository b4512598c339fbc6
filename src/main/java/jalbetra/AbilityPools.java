/*
 * Two shared ability pools: a default one with no flags, and a switch pool flagged
 * switchContinuous and ignoreCooldown.
 */
package jalbetra;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool;

public class AbilityPools {

    public static final AbilityPool DEFAULT_POOL = new AbilityPool();

    public static final AbilityPool SWITCH_POOL = new AbilityPool()
            .addFlag("switchContinuous", true).addFlag("ignoreCooldown", true);
}
