package unnamed;

/**
 * Interface that provides access to state vectors, a time and an output.
 */
public interface StateProvider {

	/** 
	 * Get a state vector.
	 * @return state vector
	 */
	public DoubleMatrix2 getStartState();

	/** Get the initial state vector.
	 * @return Initial state vector 
	 */
	public DoubleMatrix2 getInitialState();
	
	/** Get the current time. */
	public double getTime();

	/** Get the output.
	 * @return the output
	 */
	public EventInfo getOutput();
}
