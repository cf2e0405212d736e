/*
 * Bilinear interpolation of four corner values over an axis-aligned rectangle, with a Vector2f
 * overload that unpacks the coordinates.
 */
package unnamed;

public class Interpolation {

    public static float bilinearInterpolate(double x, double y, double x1, double y1, double x2, double y2, float q11, float q21, float q12, float q22) {
        // Each corner value is weighted by the area of the opposite sub-rectangle over the full
        // area; e.g. at the centre every weight is 0.25. Equal x1 and x2 make areaInv infinite.
        double areaInv = 1.0 / ((x2 - x1) * (y2 - y1));
        double dx1 = ((x - x1) * areaInv);
        double dx2 = ((x2 - x) * areaInv);
        double dy1 = (y - y1);
        double dy2 = (y2 - y);
        
        float interpolatedValue =
                (float)(q11 * dx2 * dy2 +
                q21 * dx1 * dy2 +
                q12 * dx2 * dy1 +
                q22 * dx1 * dy1);
        return interpolatedValue;
    }

    public static float bilinearInterpolate(Vector2f point, Vector2f corner1, Vector2f corner2, float q11, float q21, float q12, float q22) {
        return bilinearInterpolate(point.x, point.y, corner1.x, corner1.y, corner2.x, corner2.y, q11, q21, q12, q22);
    }
}
