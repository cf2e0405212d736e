package unnamed;

/**
 * Interface that provides access to state vectors, a time and an output.
 */
public interface StateProvider {

	/** 
	 * Get a state vector.
	 * @return state vector
	 */
	public RealMatrix getStartState();

	/** Get the initial state vector.
	 * @return Initial state vector 
	 */
	public RealMatrix getInitialState();
	
	/** Get the current time. */
	public double getTime();

	/** Get the output.
	 * @return the output
	 */
	public EventInfo getOutput();
}
