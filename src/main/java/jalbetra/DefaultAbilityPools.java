/*
 * Holds a shared ability pool with the switchContinuous flag off and the ignoreCooldown flag on.
 */
package jalbetra;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;

public class DefaultAbilityPools extends ModAbilityPools {
   public static final AbilityPool DEFAULT_POOL = new AbilityPool().addFlag("switchContinuous", false).addFlag("ignoreCooldown", true);
}
