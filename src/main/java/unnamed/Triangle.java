/*
 * Triangle of three TransformedImage vertices with a unit normal stored in matrix, plus optional
 * Vector2f labels for each edge. The constructor computes the normal and passes it to each
 * vertex's addSegment. updateMatrix recomputes the normal after the vertices move. swapVertices
 * exchanges A and B and negates the normal so it follows the reversed winding. The class also
 * gives bounds, the centroid and the vertices as an array.
 */
package unnamed;

public class Triangle {
    public Vector2f labelBC;
    public TransformedImage vertexB;
    public TransformedImage vertexA;
    public TransformedImage vertexC;
    public Vector2f labelCA;
    public Vector2f labelAB;
    public Vector3f matrix;

    public Triangle(TransformedImage a, TransformedImage b, TransformedImage c) {
        vertexA = a;
        vertexB = b;
        vertexC = c;
        // The normal is (A−C)×(A−B), normalized, so the vertex order decides which way it points.
        matrix = a.difference(c).crossInPlace(a.difference(b)).normalize();
        a.addSegment(matrix);
        b.addSegment(matrix);
        c.addSegment(matrix);
    }

    /**
     * A supplied array must have at least three slots and is filled in place; passing null
     * allocates a new array.
     */
    public final TransformedImage[] toArray(TransformedImage[] a) {
        if (a != null) {
            a[0] = vertexA;
            a[1] = vertexB;
            a[2] = vertexC;
        } else
            a = new TransformedImage[]{vertexA, vertexB, vertexC};
        return a;
    }

    /**
     * The bounding box comes from the componentwise minimum and maximum of the three vertices.
     */
    public BoundingBox getBounds() {
        return BoundingBox.fromMinMax(Vector3f.minOf(Vector3f.minOf(vertexA, vertexB), vertexC), Vector3f.maxOf(Vector3f.maxOf(vertexA, vertexB), vertexC));
    }

    public Triangle(TransformedImage a, TransformedImage b, TransformedImage c, Vector2f d,
                    Vector2f e, Vector2f f) {
        this(a, b, c);
        labelAB = d;
        labelBC = e;
        labelCA = f;
    }

    /**
     * Unlike the constructor, this does not call addSegment on the vertices again.
     */
    public void updateMatrix() {
        matrix = vertexA.difference(vertexC).crossInPlace(vertexA.difference(vertexB)).normalize();
    }

    @Override
    public String toString() {
        return getClass().getName() + Strings.unscramble("") + vertexA + DataRecord.unscramble("") + vertexB + Strings.unscramble("") + vertexC;
    }

    public void swapVertices() {
        TransformedImage a = vertexA;
        vertexA = vertexB;
        vertexB = a;
        // Swapping two vertices reverses the winding, so the normal is flipped in place.
        matrix.negate();
    }

    public Vector3f centroid() {
        // The centroid is the average of the three vertices, with 0.33333334F as the float value
        // of 1/3.
        return vertexA.add(vertexB).addInPlace(vertexC).scaled(0.33333334F);
    }

    // Decodes from the last character backwards, XOR-ing characters with two alternating keys.
    public static String unscramble(Object input) {
        int key = ((2 ^ 5) << 4) ^ (4 << 1);
        // input must be a String, or the cast throws ClassCastException.
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] result = new char[length];
        int mask = ((4 << 4) ^ ((3 << 2) ^ 1));
        int index = length - 1;
        int keyA = ((5 << 4) ^ (2 ^ 5));
        while (index >= 0) {
            result[index] = (char) (((String) input).charAt(index) ^ keyA);
            index--;
            if (index < 0) {
                break;
            }
            result[index] = (char) (((String) input).charAt(index) ^ mask);
            index--;
        }
        return new String(result);
    }
}
