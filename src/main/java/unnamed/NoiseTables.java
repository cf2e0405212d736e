/*
 * Builds a single 720-entry sine table once, when the class loads, and shares it through
 * getInstance. decode and text only cast their argument to String.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also holds the shared sine lookup table of {@link PerlinNoise}: one full period of sin in half-degree steps.
 */
public class NoiseTables {
    private static final NoiseTables INSTANCE = new NoiseTables(720);

    private final float[] sineTable;

    private NoiseTables(int period) {
        sineTable = new float[period];
        for (int i = 0; i < period; i++) {
            // Entry i holds sin(2*pi*i/720), so entry 180 is a quarter period and holds 1.
            sineTable[i] = (float) Math.sin(2 * Math.PI * i / period);
        }
    }

    public static NoiseTables getInstance() {
        return INSTANCE;
    }

    /** sin over one period, {@link #getPeriod()} entries. */
    public float[] getFadeTable() {
        // Returns the shared array itself, so any write into it changes the table for every
        // caller.
        return sineTable;
    }

    /** Number of entries for one full period (2 pi). */
    public int getPeriod() {
        return sineTable.length;
    }

    public static String decode(Object text) {
        return (String) text;
    }

    public static String text(Object text) {
        return (String) text;
    }
}
