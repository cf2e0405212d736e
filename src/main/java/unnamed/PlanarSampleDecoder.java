/*
 * Reads every sample of the image through a bit reader at the image's bits per sample, then hands
 * the whole three-dimensional array to the raster filler in one call.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads samples from a stream into per-band arrays and passes them to the
 * raster filler.
 */
public class PlanarSampleDecoder extends Decoder {

    public void readImage(final InputStream is,
            BufferedImage out,
            ImageRequest req,
            ImageCallback callback)       
            throws ImageDecodeException, IOException {
        ImageInfo info = req.info;
        int w = info.width;
        int h = info.height;
        boolean reversed = false;

        // Rows are always reported to the callback as not reversed.
        callback.setReversed(reversed);
        int bands = filler.getSampleCount();
        int bps = info.bitsPerSample;
        ByteSource bs = new ByteSource(is, 77);
        BitReader bitRea = new BitReader(bs, 8);
        // Indexed [band][row][column]; the loops fill all of band 0 before band 1, so the stream
        // must hold each band complete, one after another, row by row.
        int[][][] data = new int[bands][h][w];
        for (int b = 0; b < bands; b++) {
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    int read1 = bitRea.read(bps);
                    data[b][i][j] = (byte) read1;
                }
            }
        }

        filler.fill(data, out, req);
    }

    public PlanarSampleDecoder(final RasterFiller ck) {
        super(ck);
    }


}
