/*
 * computeOffsets derives twelve offsets from step, origin and size, each plus nothing, width,
 * height, or their sum.
 */
package unnamed;

public class OffsetCalculator extends DerivedBase {

	@Override
	public void computeOffsets() {
		int w = getWidth();
		int h = getHeight();
		int wh = w + h;
		offsetA = step;
		offsetB = origin + w;
		offsetC = origin + h;
		offsetD = size + wh;
		offsetE = step + w;
		offsetF = step + h;
		offsetG = step + wh;
		offsetH = origin;
		offsetI = origin + wh;
		offsetJ = size + h;
		offsetK = size + w;
		offsetL = size;
	}
}
