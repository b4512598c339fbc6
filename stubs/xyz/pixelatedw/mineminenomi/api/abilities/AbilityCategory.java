// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory: the categories an ability core belongs to.
package xyz.pixelatedw.mineminenomi.api.abilities;

public enum AbilityCategory {
    DEVIL_FRUITS, RACIAL, HAKI, STYLE
}
