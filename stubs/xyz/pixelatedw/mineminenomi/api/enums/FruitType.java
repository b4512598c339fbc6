// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.enums.FruitType: devil fruit kinds (paramecia and the zoan family).
package xyz.pixelatedw.mineminenomi.api.enums;

public enum FruitType {
    PARAMECIA, ZOAN, MYTHICAL_ZOAN, ANCIENT_ZOAN, ARTIFICIAL_ZOAN
}
