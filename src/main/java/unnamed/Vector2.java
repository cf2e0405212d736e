package unnamed;

/**
 * 2D vector interface.
 */
public interface Vector2 {
    Vector23 add(Vector2 other);
    boolean isScaledTo(float length);
    float getLength();
    Vector23 getNormalized();
    Vector23 getNegated();
    Vector23 scale(float value);
    Vector23 getAbs();
    Vector23 addPoint(Vector23 point);
    Vector23 getFloor();
    Vector23 getCeil();
    float dot(Vector2 other);
    float getMagnitude();
    Vector23 subtract(Vector2 other);
    float cross(Vector2 other);
    Vector23 multiply(Vector2 other);
    float distanceTo(Vector2 other);
    Vector23 getPerpendicular();
    boolean isNear(Vector2 other, float epsilon);
    Vector23 lerp(Vector2 other, float t);
    Vector23 project(Vector23 a, Vector23 b);
    float[] toArray();
    float component(int index);
    Vector23 subtractXY(float x, float y);
    float angleTo(Axis2 other);
    float getAngle();
    Vector23 subtractScalar(float value);
    Vector23 getInverse();
    Vector23 min(Vector2 other);
    Vector23 divide(float value);
    Vector23 getUnit();
    float isAligned(Vector2 other, boolean negated);
    Vector23 transform(Rectangle2 rect);
    boolean isInside(Rectangle2 rect);
    Vector23 copy();
    boolean isBetween(Vector23 a, Vector23 b, Vector23 epsilon);
    int compareTo(Vector2 other);
    boolean equals(Object other);
    boolean isWithin(Vector2 other, float epsilon);
    Vector23 subtractPoint(Vector23 point);
    Vector23 interpolate(Vector2 other, float t, Easing easing);
    Vector3f mapTo(Vector23 value);
    Vector23 multiplyBy(Vector23 other);
    Vector3f getBounds();
    float signedDistance(Vector2 other);
    Vector3f getRect();
    float getMinX();
    float getMinY();
    float areaWith(Vector2 other);
    Vector23 multiplyXY(float x, float y);
    Vector23 addXY(float x, float y);
    Vector23 getOrigin();
    Vector23 getCenter();
    Vector23 reflect(Vector23 normal);
    Vector23 getSize();
    Vector23 clampTo(float max);
    boolean isEmpty();
}
