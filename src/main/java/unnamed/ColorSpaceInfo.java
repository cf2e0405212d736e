package unnamed;

/** The owner a {@link WeightedDistanceComparator} was made for; the comparator only keeps it. */
public interface ColorSpaceInfo {
}
