/*
 * Decodes the tiles of a lossless JPEG image in row-major order: for each tile it seeks to the
 * offset, reads the header and decodes row by row into a raster of three 16-bit samples per pixel.
 * Each value is stored in one of the three samples, chosen by the pixel's place in a 2x2 colour
 * pattern, so the other two are left as they were. Pixels past the image edge are dropped.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

public class LosslessJpegTileDecoder extends AbstractTileDecoder {
  private static final Log LOG = Log.getLogger("");
  private static final int BUFFER_SIZE = 1 << 17;

  @Override
  public boolean isTiled() {
    return formatCode == FormatType.TILED.getCode();
  }

  @Override
  public void decodeRaster(ImageSourceStream input, WritableRaster destination, ProgressAdapter adapter) throws IOException {
    LOG.debugValues(solvazo.COn.b((Object) ""), tileWidth, tileHeight);
    LOG.debugValues(Su.b(""), tilesAcross, tilesDown);

    ByteOrder byteOrder = input.getByteOrder();
    // The tile data is read big-endian; the caller's order is put back after the last tile.
    input.setByteOrder(ByteOrder.BIG_ENDIAN);

    DataBufferUShort dataBuffer = (DataBufferUShort) destination.getDataBuffer();
    short[] buffer = dataBuffer.getData();

    int imageWidth = destination.getWidth();
    int imageHeight = destination.getHeight();
    // Counts samples, not bytes: three per pixel, so a width of 100 gives 300.
    int bytesPerRow = imageWidth * 3;

    int tileIndex = 0;
    JpegLosslessDecoder decoder = new JpegLosslessDecoder();

    input.setRange(-1, 0);
    input.setStrict(true);

    for (int ty = 0; ty < tilesDown; ++ty) {
      for (int tx = 0; tx < tilesAcross; ++tx) {
        input.seek(tileOffsets[tileIndex]);
        decoder.readHeader(input);

        for (int rowInTile = 0; rowInTile < tileHeight; ++rowInTile) {
          short[] values = decoder.decodePixels(input);

          int targetY = ty * tileHeight + rowInTile;
          // The row is decoded before this check. With an image height of 100 and a tile height of
          // 64, row 36 of the second row of tiles reaches 100 and ends that tile.
          if (targetY >= imageHeight) break;

          for (int colInTile = 0; colInTile < tileWidth; ++colInTile) {
            int targetX = tx * tileWidth + colInTile;
            if (targetX >= imageWidth) break;

            int pixelValue = values[colInTile];

            if (lookupTable != null) {
              // & 0xFFFF reads the sample as unsigned, so a stored -1 indexes entry 65535.
              pixelValue = lookupTable[pixelValue & 0xFFFF];
            }

            // position in the 2x2 colour pattern selects the channel
            int offset = (targetY % 2) * 2 + (targetX % 2);
            // At x 4, y 3 the offset is 1 * 2 + 0 = 2, so the value goes to sample cfaChannels[2]
            // of that pixel.
            int pixelIndex = targetY * bytesPerRow + 3 * targetX + cfaChannels[offset];
            buffer[pixelIndex] = (short) pixelValue;
          }
        }

        ++tileIndex;
        // Tiles done as a percentage, so 2 of 8 tiles reports 25.
        adapter.processImageProgress(100f * tileIndex / (tilesDown * tilesAcross));
      }
    }

    input.setByteOrder(byteOrder);
  }
}
