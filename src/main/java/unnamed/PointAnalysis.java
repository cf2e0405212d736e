package unnamed;

/** Owner of the {@link ItemComparator} that orders observed points for the first parameter guess of a Gaussian fit. */
public class PointAnalysis {
}
