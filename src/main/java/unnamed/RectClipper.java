/*
 * Clips a polygon to an axis-aligned rectangle by passing it through four half-plane stages: top,
 * right, bottom, then left. Each stage walks consecutive vertex pairs of a closed list, keeping
 * inside points and inserting edge crossings, and its output becomes the next stage's input. A
 * non-empty result ends by repeating its first vertex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RectClipper implements ButtonPainter {
    public Rectangle2 clipRect;

    /**
     * Called only for a pair on opposite sides of the edge, so the divisor is never zero. For top,
     * a=(0,-2), b=(4,2) and originY=0 give x = 0 + 2*4/4 = 2, so the point is (2,0).
     */
    private final Vector2f intersectEdge(int edge, Vector2f a, Vector2f b) {
        switch (edge) {
            case 0: { // Top
                return new Vector2f(a.x + (clipRect.originY - a.y) * (b.x - a.x) / (b.y - a.y), clipRect.originY);
            }
            case 1: { // Right
                float x = clipRect.originX + clipRect.width;
                return new Vector2f(x, a.y + (x - a.x) * (b.y - a.y) / (b.x - a.x));
            }
            case 2: { // Bottom
                float y = clipRect.originY + clipRect.height;
                return new Vector2f(a.x + (y - a.y) * (b.x - a.x) / (b.y - a.y), y);
            }
            case 3: { // Left
                return new Vector2f(clipRect.originX, a.y + (clipRect.originX - a.x) * (b.y - a.y) / (b.x - a.x));
            }
            default:
                return null;
        }
    }

    /**
     * Top and left bounds are inclusive, and right and bottom are exclusive, so a point at originX
     * + width counts as outside.
     */
    private final boolean isInsideEdge(Vector2f point, int edge) {
        switch (edge) {
            case 0:
                return point.y >= clipRect.originY;
            case 1:
                return point.x < clipRect.originX + clipRect.width;
            case 2:
                return point.y < clipRect.originY + clipRect.height;
            case 3:
                return point.x >= clipRect.originX;
            default:
                return false;
        }
    }

    public RectClipper(Rectangle2 clipRect) {
        this.clipRect = clipRect;
    }

    public Rectangle2 getClipRect() {
        return clipRect;
    }

    public Polygon2 clip(Polygon2 polygon) {
        // An empty polygon throws at the closing step, because get(0) finds no element.
        List<Vector2f> input = new ArrayList<>(polygon.vertices);
        List<Vector2f> output = new ArrayList<>();

        // Close the polygon by repeating its first vertex
        input.add(input.get(0));

        for (int edge = 0; edge < 4; edge++) {
            output.clear();
            for (int i = 0; i < input.size() - 1; i++) {
                Vector2f a = input.get(i);
                Vector2f b = input.get(i + 1);
                boolean aInside = isInsideEdge(a, edge);
                boolean bInside = isInsideEdge(b, edge);

                if (aInside) {
                    if (bInside) {
                        output.add(b.getCenter());
                    } else {
                        output.add(intersectEdge(edge, a, b));
                    }
                } else {
                    if (bInside) {
                        output.add(intersectEdge(edge, a, b));
                        output.add(b.getCenter());
                    }
                }
            }
            // Close again if non-empty
            if (output.size() > 0 && output.get(0) != output.get(output.size() - 1)) {
                // The check compares references, so a distinct object equal in value still gets a
                // closing copy.
                output.add(output.get(0));
            }
            // The swap reuses the old input list as the next stage's output buffer.
            List<Vector2f> temp = input;
            input = output;
            output = temp;
            output.clear();
        }

        return new Polygon2(input);
    }

    public void setClipRect(Rectangle2 rect) {
        this.clipRect = rect;
    }
}
