/*
 * Holds a crop rectangle as four floats plus locked and selected flags. Photo keeps one per image,
 * PhotoList fans edits out to all of them, and PhotoView draws the selected one. Most accessors
 * read and write the fields directly. The getX0..getY1 and setX1..setY2 names do not follow one
 * pattern: setX1 and setY1 write left and top, setX2 and setY2 write right and bottom, while getX1
 * and getY1 read right and bottom.
 */
package solvazo.photo;

/** A crop rectangle of a photo in parts (0..1) of its size: top, left, bottom, right; locked keeps it. */
public class CropRegion {
	private float top, left, bottom, right;
	private boolean locked, selected;

	public CropRegion(float top, float left, float bottom, float right, boolean locked) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.locked = locked;
	}

	public float getTop() { return top; }
	public float getLeft() { return left; }
	public float getBottom() { return bottom; }
	public float getRight() { return right; }
	public double getX0() { return left; }
	public double getY0() { return top; }
	public double getX1() { return right; }
	public double getY1() { return bottom; }
	public void setX1(float v) { left = v; }
	public void setY1(float v) { top = v; }
	public void setX2(float v) { right = v; }
	public void setY2(float v) { bottom = v; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean s) { selected = s; }
	public boolean isLocked() { return locked; }

	/** Back to the whole image. */
	public void reset() {
		// Resets to the full image 0,0 to 1,1 and clears the selection, but leaves locked as it
		// was.
		top = left = 0;
		bottom = right = 1;
		selected = false;
	}

	public boolean matches(CropRegion o) {
		// Compares the four edges exactly as floats and also compares locked, so a locked
		// full-image region does not match an unlocked one. The selected flag is ignored.
		return o != null && o.top == top && o.left == left && o.bottom == bottom && o.right == right && o.locked == locked;
	}

	/** Whether this region was built from metadata of the same size and orientation. */
	public boolean matches(Photo.Metadata m) {
		return m != null && top == m.getWidth() && left == m.getHeight() && bottom == m.getRotation() && right == m.getHeight();
	}
}
