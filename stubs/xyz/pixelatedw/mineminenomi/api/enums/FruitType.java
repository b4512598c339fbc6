// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.enums.FruitType: devil fruit kinds (the zoan family and the two others).
package xyz.pixelatedw.mineminenomi.api.enums;

public enum FruitType {
    PARAMECIA, LOGIA, ZOAN, MYTHICAL_ZOAN, ANCIENT_ZOAN, ARTIFICIAL_ZOAN
}
