/*
 * Single-method mapping from an input sample to its 8-bit output value.
 */
package unnamed;

/** Maps a sample value to an 8-bit one (e.g. gamma correction or scaling down from 16 bits). */
public interface SampleLookup {
    int map(int sample);
}
