/*
 * Declares a collector of step handlers and series points that exposes count, mode, label, offset
 * and scale, and supports reset, clear and setting an index.
 */
package unnamed;

import java.util.Collection;

public interface Listener {


    int getCount();

    int getMode();

    String getLabel();

    void add(StepHandler series);

    void reset();

    void setIndex(int index);

    double getOffset();

    double getScale();

    void addPoint(Series ESeries, double x, double y, int i);

    Collection<StepHandler> getItems();

    Collection<Series> getPoints();

    void clear();
}
