package unnamed;

/**
 * Something with a scale, screen dimensions, bounds and a center.
 */
public interface Bounded {
	/**
	 * @return The scaling factor
	 */
	double getScale();

	/**
	 * @return The screen dimensions
	 */
	int[] getDimensions();

	/**
	 * @return The first corner of the bounds
	 */
	RealMatrix getFirstCorner();

	/**
	 * @return The second corner of the bounds
	 */
	RealMatrix getSecondCorner();

	/**
	 * @return The center of the bounds
	 */
	RealMatrix getCenter();

	/**
	 * @return the handler associated to this Bounded
	 */
	EventInfo getHandler();

}
