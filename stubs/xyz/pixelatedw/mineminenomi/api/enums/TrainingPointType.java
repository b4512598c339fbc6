// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.enums.TrainingPointType: training point kinds a fighting style has an affinity for.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum TrainingPointType {
    MARTIAL_ARTS
}
