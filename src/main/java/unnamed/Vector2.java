/*
 * Declares the operations of a two-dimensional vector: arithmetic with another Vector2 or with
 * separate x and y values, length, distance and angle queries, interpolation with an Easing, and
 * tests against a Rectangle2. Most operations return a Vector2f; the rest return floats, booleans
 * or a Vector3f, and toArray exposes the components as a float array.
 */
package unnamed;

/**
 * 2D vector interface.
 */
public interface Vector2 {
    Vector2f add(Vector2 other);
    boolean isScaledTo(float length);
    float getLength();
    Vector2f getNormalized();
    Vector2f getNegated();
    Vector2f scale(float value);
    Vector2f getAbs();
    Vector2f addPoint(Vector2f point);
    Vector2f getFloor();
    Vector2f getCeil();
    float dot(Vector2 other);
    float getMagnitude();
    Vector2f subtract(Vector2 other);
    float cross(Vector2 other);
    Vector2f multiply(Vector2 other);
    float distanceTo(Vector2 other);
    Vector2f getPerpendicular();
    boolean isNear(Vector2 other, float epsilon);
    Vector2f lerp(Vector2 other, float t);
    Vector2f project(Vector2f a, Vector2f b);
    float[] toArray();
    float component(int index);
    Vector2f subtractXY(float x, float y);
    float angleTo(Axis2 other);
    float getAngle();
    Vector2f subtractScalar(float value);
    Vector2f getInverse();
    Vector2f min(Vector2 other);
    Vector2f divide(float value);
    Vector2f getUnit();
    float isAligned(Vector2 other, boolean negated);
    Vector2f transform(Rectangle2 rect);
    boolean isInside(Rectangle2 rect);
    Vector2f copy();
    boolean isBetween(Vector2f a, Vector2f b, Vector2f epsilon);
    /**
     * This is a plain method, because the interface does not extend Comparable, so sorted
     * collections cannot use it without a comparator.
     */
    int compareTo(Vector2 other);
    /**
     * Redeclared from Object, so every implementing class already has a version even without
     * overriding it.
     */
    boolean equals(Object other);
    boolean isWithin(Vector2 other, float epsilon);
    Vector2f subtractPoint(Vector2f point);
    Vector2f interpolate(Vector2 other, float t, Easing easing);
    Vector3f mapTo(Vector2f value);
    Vector2f multiplyBy(Vector2f other);
    Vector3f getBounds();
    float signedDistance(Vector2 other);
    Vector3f getRect();
    float getMinX();
    float getMinY();
    float areaWith(Vector2 other);
    Vector2f multiplyXY(float x, float y);
    Vector2f addXY(float x, float y);
    Vector2f getOrigin();
    Vector2f getCenter();
    Vector2f reflect(Vector2f normal);
    Vector2f getSize();
    Vector2f clampTo(float max);
    boolean isEmpty();
}
