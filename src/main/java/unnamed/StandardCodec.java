/*
 * Holds one set of scratch arrays and one MQ coder per processor, plus a pool of TaskRunner
 * objects per component, and passes each block's coding to jj2000 through reflection. The static
 * block resolves the coder method and the bit-output constructor once, at class load. The
 * constructor sizes the buffers from the largest code-block. The static getters expose the arrays
 * themselves, so callers pick a slot index and write into them directly.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Stack;

import jj2000.j2k.ModuleSpec;
import jj2000.j2k.StringSpec;
import jj2000.j2k.entropy.encoder.ByteOutputBuffer;
import jj2000.j2k.entropy.encoder.CBlkRateDistStats;
import jj2000.j2k.entropy.encoder.MQCoder;
import jj2000.j2k.entropy.encoder.StdEntropyCoder;
import jj2000.j2k.wavelet.analysis.CBlkWTData;

/**
 * The standard entropy coder: the working buffers of each code-block compressor ({@link TaskRunner}) and the
 * compressors that are done, per component. The bit-plane and MQ coding of a code-block is handed to jj2000's
 * StdEntropyCoder, whose code-block coder and bit output are not public and so are reached by reflection.
 */
public class StandardCodec extends Jpeg2000CodecBase {
    /** Initial MQ states: uniform context, run-length context, first zero-coding context (ITU-T T.800 Table D.7). */
    private static final int[] MQ_INIT = {46, 3, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final Method COMPRESS;
    private static final Constructor<?> BIT_OUTPUT;

    static {
        try {
            // Finds compressCodeBlock by its exact parameter list; BitToByteOutput is named
            // through Class.forName because it is not public.
            COMPRESS = StdEntropyCoder.class.getDeclaredMethod("compressCodeBlock", int.class, CBlkRateDistStats.class,
                    CBlkWTData.class, MQCoder.class, Class.forName("jj2000.j2k.entropy.encoder.BitToByteOutput"),
                    ByteOutputBuffer.class, int[].class, double[].class, int[].class, boolean[].class, int[].class,
                    int[].class, int.class, boolean.class, int.class, int.class);
            COMPRESS.setAccessible(true);
            // Takes BitToByteOutput from the method's fifth parameter type, so the constructor
            // belongs to the class the method expects.
            BIT_OUTPUT = COMPRESS.getParameterTypes()[4].getDeclaredConstructor(ByteOutputBuffer.class);
            BIT_OUTPUT.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            // Any lookup failure makes the class fail to load, not fail later during coding.
            throw new ExceptionInInitializerError(e);
        }
    }

    private final CodeBlockSpec blockSizes;
    private final CBlkWTData[] inputs;
    private final MQCoder[] outputs;
    private final Object[] starts;
    private final ByteOutputBuffer[] ends;
    private final int[][] lowerBounds;
    private final double[][] upperBounds;
    private final int[][] weights;
    private final boolean[][] offsets;
    private final int[][] scales;
    private final int[][] buffers;
    private final Stack<TaskRunner>[] runnerPools;

    /**
     * Buffers for one compressor per processor, sized for the largest code-block of the block sizes. The precinct
     * sizes and coding-option specs are for the per-block settings of the runners, which nothing here sets yet.
     */
    @SuppressWarnings("unchecked")
    public StandardCodec(CodecContext source, CodeBlockSpec blockSizes, CodeBlockSizeOption precinctSizes,
            StringSpec bypass, StringSpec resetMq, StringSpec terminate, StringSpec causal, StringSpec segmentSymbols,
            StringSpec lengthCalc, StringSpec termination) {
        super(source);
        this.blockSizes = blockSizes;
        // Read once, so the number of slots stays fixed for the life of this codec.
        int n = Runtime.getRuntime().availableProcessors();
        int w = blockSizes.getMaxWidth();
        int h = blockSizes.getMaxHeight();
        inputs = new CBlkWTData[n];
        outputs = new MQCoder[n];
        starts = new Object[n];
        ends = new ByteOutputBuffer[n];
        // Width plus two, times half the height (rounded up) plus two; a 64 x 64 block gives 66 *
        // 34 = 2244.
        lowerBounds = new int[n][(w + 2) * ((h + 1) / 2 + 2)];
        upperBounds = new double[n][32 * NUM_PASSES];
        weights = new int[n][32 * NUM_PASSES];
        offsets = new boolean[n][32 * NUM_PASSES];
        // Block width times twice STRIPE_HEIGHT plus two.
        scales = new int[n][w * (STRIPE_HEIGHT * 2 + 2)];
        buffers = new int[n][w * (STRIPE_HEIGHT * 2 + 2)];
        for (int i = 0; i < n; i++) {
            // A slot's MQ coder and its bit output both write into that slot's single
            // ByteOutputBuffer.
            ends[i] = new ByteOutputBuffer();
            // One MQ context per MQ_INIT entry, each starting at its listed state.
            outputs[i] = new MQCoder(ends[i], MQ_INIT.length, MQ_INIT);
            try {
                starts[i] = BIT_OUTPUT.newInstance(ends[i]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // A generic array cannot be created directly, hence the raw Stack array and the unchecked
        // cast; each component gets one empty pool.
        runnerPools = new Stack[getNumComps()];
        for (int c = 0; c < runnerPools.length; c++) {
            runnerPools[c] = new Stack<>();
        }
    }

    /** Code-block width of a tile-component. */
    public int transformForward(int tile, int component) {
        // Asks the block-size spec for the tile-component value (SPEC_TILE_COMP) of this tile and
        // component.
        return blockSizes.getWidthFor(ModuleSpec.SPEC_TILE_COMP, tile, component);
    }

    /** Code-block height of a tile-component. */
    public int transformInverse(int tile, int component) {
        return blockSizes.getHeightFor(ModuleSpec.SPEC_TILE_COMP, tile, component);
    }

    /**
     * Codes the bit-planes of a code-block of a component into its rate-distortion statistics: the coding options
     * ({@link jj2000.j2k.entropy.StdEntropyCoderOptions}), whether the block is reversibly transformed, and the MQ
     * length-calculation and termination types.
     */
    static void process(int component, CBlkRateDistStats stats, CBlkWTData block, MQCoder mq, Object bitOutput,
            ByteOutputBuffer out, int[] state, double[] distortions, int[] rates, boolean[] terminated, int[] symbols,
            int[] contexts, int options, boolean reversible, int lengthCalc, int termination) {
        try {
            // A null target calls the method as static, and ints and booleans are boxed; bitOutput
            // must come from BIT_OUTPUT, such as a starts entry.
            COMPRESS.invoke(null, component, stats, block, mq, bitOutput, out, state, distortions, rates, terminated,
                    symbols, contexts, options, reversible, lengthCalc, termination);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Runtime exceptions from the coder come out unchanged; checked exceptions and errors
            // come out wrapped in IllegalStateException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        }
    }

    static CBlkWTData[] getInputs(StandardCodec codec) {
        // These getters return the live arrays and not copies, so writes through them change the
        // codec's own buffers.
        return codec.inputs;
    }

    static MQCoder[] getOutputs(StandardCodec codec) {
        return codec.outputs;
    }

    static Object[] getStarts(StandardCodec codec) {
        return codec.starts;
    }

    static ByteOutputBuffer[] getEnds(StandardCodec codec) {
        return codec.ends;
    }

    static int[][] getLowerBounds(StandardCodec codec) {
        return codec.lowerBounds;
    }

    static double[][] getUpperBounds(StandardCodec codec) {
        return codec.upperBounds;
    }

    static int[][] getWeights(StandardCodec codec) {
        return codec.weights;
    }

    static boolean[][] getOffsets(StandardCodec codec) {
        return codec.offsets;
    }

    static int[][] getScales(StandardCodec codec) {
        return codec.scales;
    }

    static int[][] getBuffers(StandardCodec codec) {
        return codec.buffers;
    }

    static Stack<TaskRunner>[] getRunnerPools(StandardCodec codec) {
        return codec.runnerPools;
    }
}
