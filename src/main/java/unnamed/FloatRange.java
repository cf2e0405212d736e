/*
 * Describes a float interval with low and high bounds and a membership test for a Vector2 point.
 */
package unnamed;

public interface FloatRange {
    boolean containsPoint(Vector2 point);

    float getLow();

    float getHigh();
}
