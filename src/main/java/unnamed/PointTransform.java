/*
 * Declares the queries a point and index transform must answer: index computation, per-level
 * depth, stride and offset, tile and sample lookups, and mapping a Point forward with mapPoint and
 * back with unmapPoint. reset and setOffset are its only methods that return nothing.
 */
package unnamed;

import java.awt.Point;

public interface PointTransform {
	public int computeIndex(int x, int y, int level);

	int getBlockX(int index);
	int getBlockY(int index);
	int getComponent(int index);
	int getComponents();
	int getCount();
	int getDepth();
	int getDepthAt(int level);
	int getIndex(int index, int level);
	int getLevel(int level);
	int getOffsetAt(int index);
	int getPixelAt(int index, int level);
	int getPixelOffset(int index, int level);
	int getRows();
	Point mapPoint(Point point);
	int getColumns();
	int getSample(int index, int level);
	int getSize();
	Tile getTile(int index, int level);
	int getStride(int level);
	int getMode();
	int getValueAt(int index);
	void reset();
	void setOffset(int level, int index);
	Point unmapPoint(Point point);
	int mapIndex(int level, int index, int mode);
}
