// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.math.EasingDirection: whether an eased value rises or falls.
package xyz.pixelatedw.mineminenomi.api.math;

public enum EasingDirection {
    POSITIVE, NEGATIVE
}
