/*
 * Keeps int samples in one array that getData and getIntData both return directly, with no copy.
 * setData casts its argument, so anything other than int[] throws ClassCastException.
 */
package unnamed;

/** A block of int samples. */
public class IntBlock extends PixelFormat {
    private int[] data;

    public int getType() {
        return TYPE_INT;
    }

    public Object getData() {
        return data;
    }

    public int[] getIntData() {
        return data;
    }

    public void setData(Object data) {
        this.data = (int[]) data;
    }
}
