// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.math.EasingFunction: the easing curves particles can be given.
package xyz.pixelatedw.mineminenomi.api.math;

public enum EasingFunction {
    SINE_OUT, ELASTIC_OUT
}
