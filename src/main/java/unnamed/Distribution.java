/*
 * Declares integer-valued distribution queries: point, cumulative and range probabilities, plus
 * inverse cumulative lookup.
 */
package unnamed;

public abstract interface Distribution extends BaseDistribution {

	int inverseCumulative( double a_p ) throws IntervalException;

	double probabilityRange( int a_p0,
	                         int a_p1 ) throws IntervalException;

	double cumulativeProbability( int a_x ) throws IntervalException;

	double probability( int a_k );
}
