/*
 * Vector3f tagged with a fixed index and paired with a separate accumulation vector. Segments are
 * summed into buffer, which can be normalized or zeroed. toString prints the index, this vector
 * and buffer.
 */
package unnamed;

import com.twelvemonkeys.image.AffineTransformOp;
import com.twelvemonkeys.image.GraphicsUtil;

public class TransformedImage extends Vector3f {
    public final int index;
	public final Vector3f buffer = new Vector3f();
	
    public final void addSegment(final Vector3f segment) {
        buffer.addInPlace(segment);
    }
    
    public final void clearSegments() {
        buffer.normalize();
    }

    public final void flushSegment() {
        buffer.setToZero();
    }
    
	public String toString() {
		return index + AffineTransformOp.b("") + super.toString() + GraphicsUtil.b("") + buffer.toString();
	}
	
    /**
     * Creates a copy of the given vector tagged with an index.
     *
     */
    public TransformedImage(Vector3f segment, final int index) {
		super(segment);
		this.index = index;
    }
}
