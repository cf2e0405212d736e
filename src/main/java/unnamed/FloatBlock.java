/*
 * PixelFormat that holds float samples. setData casts to float[], so another array type throws
 * ClassCastException, and getData returns the stored array itself.
 */
package unnamed;

/** A block of float samples. */
public class FloatBlock extends PixelFormat {
    private float[] data;

    public int getType() {
        return TYPE_FLOAT;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = (float[]) data;
    }
}
