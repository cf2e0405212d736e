package unnamed;

import com.twelvemonkeys.image.AffineTransformOp;
import com.twelvemonkeys.image.GraphicsUtil;

public class TransformedImage extends Vector32 {
    public final int index;
	public final Vector32 buffer = new Vector32();
	
    public final void addSegment(final Vector32 segment) {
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
    public TransformedImage(Vector32 segment, final int index) {
		super(segment);
		this.index = index;
    }
}
