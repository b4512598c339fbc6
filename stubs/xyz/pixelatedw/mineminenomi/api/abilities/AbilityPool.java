// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool: a group of abilities with named boolean flags.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.LinkedHashMap;
import java.util.Map;

public class AbilityPool {
    private final Map<String, Boolean> flags = new LinkedHashMap<>();

    public AbilityPool() {
    }

    public AbilityPool addFlag(String flag, boolean value) {
        flags.put(flag, value);
        return this;
    }

    /** Host: a flag's value (false when absent). */
    public boolean getFlag(String flag) {
        return flags.getOrDefault(flag, false);
    }
}
