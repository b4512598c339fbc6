// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModAbilityPools: holder of ability pools (extended by the project's pool holder).
package xyz.pixelatedw.mineminenomi.init;

public class ModAbilityPools {
}
