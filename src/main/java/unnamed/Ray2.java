/*
 * A 2D vector, mapped to XML by its fields, that carries a second vector in matrix, a required
 * element. The constructors set matrix from UNIT_Y.getCenter or from the given vector's
 * getNormalized. concat overwrites matrix in place, normalizes it and returns this so calls can be
 * chained.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Ray2 extends Vector2f {
    @XmlElement(required = true)
    public Vector2f matrix;

    public Ray2() {
        super();
        matrix = Vector2f.UNIT_Y.getCenter();
    }

    public Ray2(final Vector2 origin, final Vector2 vector) {
        this(origin.getMinX(), origin.getLength(), vector);
    }

    public Vector2f copyMatrix() {
        return matrix.getCenter();
    }

    public float distanceTo(final Vector2f vector) {
        final Vector2f rotated = vector.reflect(this);
        return rotated.areaWith(matrix.clampTo(rotated.signedDistance(matrix)));
    }

    public Ray2(final float x, final float length, final Vector2 vector) {
        super(x, length);
        matrix = vector.getNormalized();
    }

    public LineSegment scaledView(final float v) {
        // The segment runs from this point to scale2(v), the point reached by adding
        // matrix.clampTo(v).
        return new LineSegment(this, scale2(v));
    }

    public Ray2 concat(final Vector2 vector) {
        matrix.setFrom(vector).normalize();
        return this;
    }

    public Vector2f scale2(final float v) {
        return add(matrix.clampTo(v));
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        // Builds the text from a hidden prefix, the base vector, a hidden separator and matrix.
        buf.append(StringDecoder2.decode(""));
        buf.append(super.toString());
        buf.append(DataRecord.unscramble(""));
        buf.append(matrix);
        return buf.toString();
    }
}
