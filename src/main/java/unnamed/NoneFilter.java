/*
 * predict ignores all neighbouring bytes and always returns 0.
 */
package unnamed;

/** PNG filter type 0: bytes stored as they are. */
public class NoneFilter extends RowFilter {
    public NoneFilter() {
        super(1);
    }

    protected int predict(int left, int up, int upLeft) {
        return 0;
    }
}
