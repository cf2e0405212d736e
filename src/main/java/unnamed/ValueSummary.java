/*
 * Read-only set of summary figures for a sample; implementations supply every getter.
 */
package unnamed;

/** Summary of a sample: mean (offset), variance (maxValue), count, maximum (scale), minimum, sum (spread). */
public interface ValueSummary {
    double getOffset();

    double getMaxValue();

    /** @return the standard deviation */
    double getScaledMaxValue();

    double getScale();

    double getMinValue();

    long getCount();

    double getSpread();
}
