package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * Decodes images containing interlaced rasters.
 */
public class InterlacedRasterDecoder extends RasterDecoder {
	
	private boolean interlaced;
	private int halfHeight;
	private int columnCount;
	private int offset;
	private int rowCount;
	/** Number of samples per stored row. */
	private int stride;

	/** 
	 * Sets whether the raster is interlaced.
	 * @param interlaced Whether the raster is interlaced.
	 */
	public void setInterlaced(boolean interlaced) {
		this.interlaced = interlaced;
	}
	
	/** 
	 * Sets half of the image height.
	 * @param halfHeight half of image height.
	 */
	public void setHalfHeight(int halfHeight) {
		this.halfHeight = halfHeight;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void readRaster(ImageSourceStream pixelStream,
			WritableRaster raster, DecodeParam subsampling)
			throws IOException {
		pixelStream.seek(dataOffset);

		DataBufferUShort dbs = (DataBufferUShort)raster.getDataBuffer();
		short[] pixels = dbs.getData();
		final int yScale = interlaced ? 1 : 2;

		// number of samples to decode per row
		final int codedRows = halfHeight * yScale;
		// offset in pixels
		final int inc = raster.getWidth() * 3;
		// row counter for non-interlaced mode
		int row = 0;

		for (int y = 0; y < rowCount; y++) {
			if (interlaced) {
				for (int r = 0; r < codedRows; r++) {
				
					int ro = halfHeight - 1 - r + (y >> 1);
					int ri = r + (y + 1 >> 1);
					int rgb = ((ro & 1) << 1) + (ri & 1);
					int po = ri * 3 + ro * inc + cfaChannels[rgb];
					pixels[po] = pixelStream.readShort();
				}
			}
			else {
				int ro = halfHeight + row;
				int ri = row++;
				int po = ri * 3 + ro * inc;
				for (int r = 0; r < codedRows; r++) {
					if ((r % 2) == 0) {
						ro--; po -= inc;
					} else {
						ri++; po += 3;
					}
					int rgb = ((ro & 1) << 1) + (ri & 1);
					pixels[po + cfaChannels[rgb]] = pixelStream.readShort();
				}
			}
			int remainder = stride - codedRows;
			pixelStream.skipBytes(2 * remainder);
		}
	}
	
	/** 
	 * Sets the row count.
	 * @param rowCount number of rows.
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
	
	/** 
	 * Sets the column count.
	 * @param columnCount number of columns.
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}
	
	/** 
	 * Sets stride.
	 * @param stride stride.
	 */
	public void setStride(int stride) {
		this.stride = stride;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public boolean isTransparent() {
		return false;
	}
	
	/** 
	 * Sets offset.
	 * @param offset offset.
	 */
	public void setOffset(int offset) {
		this.dataOffset = offset;
	}
}
