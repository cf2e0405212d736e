/*
 * Declares methods to add, scale and reset values and to read back count, mean and variance.
 */
package unnamed;

@Deprecated
public interface Accumulator {

    void flush();


    void add(double value);


    void scale(double factor);


    void reset();


    int getCapacity();


    void setCapacity(int value);


    int getCount();


    double getMean();


    double getVariance();


    void finish();

}
