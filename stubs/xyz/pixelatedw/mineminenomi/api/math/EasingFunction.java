// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.math.EasingFunction: easing curves from progress 0..1 to an eased value.
package xyz.pixelatedw.mineminenomi.api.math;

public enum EasingFunction {
    SINE_OUT {
        @Override
        public double apply(double t) {
            return Math.sin(t * Math.PI / 2);
        }
    },
    ELASTIC_OUT {
        @Override
        public double apply(double t) {
            if (t <= 0 || t >= 1) return Math.max(0, Math.min(1, t));
            return Math.pow(2, -10 * t) * Math.sin((t * 10 - 0.75) * (2 * Math.PI / 3)) + 1;
        }
    };

    /** Host: the eased value for progress t in 0..1. */
    public abstract double apply(double t);
}
