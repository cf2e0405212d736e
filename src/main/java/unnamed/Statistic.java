/*
 * A statistic fed one value at a time, with an evaluation over an array range that leaves that
 * running state untouched.
 */
package unnamed;

/** A statistic updated value by value, or evaluated over a part of an array. */
public interface Statistic extends Copyable {
    void increment(double value);

    double getResult();

    long getCount();

    void clear();

    /** @return the statistic of values[begin .. begin + length - 1], the state left unchanged */
    double evaluate(double[] values, int begin, int length);

    Statistic copyStatistic();
}
