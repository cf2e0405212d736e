package unnamed;

/** The statistics of one bin of {@link BinnedValues}: the same as {@link ValueAccumulator}. */
public class ValueBin extends ValueAccumulator {
}
