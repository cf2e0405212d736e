package unnamed;

public class StepState
    extends RegionNode {

    /** Copy of the first array passed to {@link #saveState}. */
    public int[] savedState;

    /** Copy of the second array passed to {@link #saveState}. */
    public int[] savedDerivative;

    public int limit = 100;

    public int capacity;

    public StepState(ShapeSource hc, Region up) {
        super(hc,up);
        capacity=100;
    }

    public int[] getSavedState() {
		return savedState;
	}

	public void setLimitAndCapacity(int l, int c) {
		limit = l;
		capacity = c;
	}

	public int getCapacity() {
		return capacity;
	}

	public int getLimit() {
		return limit;
	}

	public int[] getSavedDerivative() {
		return savedDerivative;
	}

    /** Stores copies of both arrays.
     * @param y array kept as the saved state
     * @param value_len array kept as the saved derivative
     */
  public void saveState(int[] y, int[] value_len) {
        savedState = copyArray(y);
        savedDerivative = copyArray(value_len);
    }
    
  private int[] copyArray(int[] source) {
		int[] ret = new int[source.length];
		for (int i = 0; i < source.length; i++)
			ret[i] = source[i];
		return ret ;
	}

    
}
