package unnamed;

import java.io.IOException;

/** Reads the samples of one unfiltered image row. */
public interface SampleReader {
    /** The sample of a channel at x. */
    int getSample(int x, int channel) throws ImageDecodeException, IOException;

    /** The palette index of a channel at x. */
    int getIndex(int x, int channel) throws ImageDecodeException, IOException;
}
