// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool: a group of abilities; its flags are taken but not kept.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityPool {
    public AbilityPool addFlag(String flag, boolean value) {
        return this;
    }
}
