/*
 * Distribution giving a current value and count, with deprecated limit and tolerance setters.
 */
package unnamed;

public interface ValueSource2 extends Distribution {
    public double getValue();

    @Deprecated
    public void setLimit(int limit);

    @Deprecated
    public void setTolerance(double absoluteAccuracy);

    public int getCount();
}
