/*
 * Immutable triple of double coordinates, fixed by the constructor and rendered as text by joining
 * the three values with separator strings returned from helper calls.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

public final class Vector3d {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public String toString() {
        return "" + parsePositionTag.text("") + this.xCoord + BufferBoundsException.b("") + this.yCoord + parsePositionTag.text("") + this.zCoord + "";
    }

    public Vector3d(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }
}
