// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.util.Interval: lets one call in every n through.
package xyz.pixelatedw.mineminenomi.api.util;

public class Interval {
    private final int interval;
    private int left;

    public Interval(int interval) {
        this.interval = Math.max(1, interval);
        this.left = this.interval - 1;
    }

    /** The next canTick() passes. */
    public void restartIntervalToZero() {
        left = 0;
    }

    /** True once every interval calls (counting from a restart), false in between. */
    public boolean canTick() {
        if (left <= 0) {
            left = interval - 1;
            return true;
        }
        left--;
        return false;
    }
}
