package unnamed;

/**
 * Base class for convolutions of sample data with filter kernels.
 */
public abstract class Convolver implements jj2000.j2k.wavelet.WaveletFilter {
    public static final char SEPARATOR = 'F';
    private static final String[][] NAMES = {{StringDecoder.decode(""),
            StringUnscrambler.unscramble(""),
            StringDecoder.decode(""),
            null}};

	/** 
	 * Convolve a region of the given data. 
	 *
	 * @param src input signal
	 * @param srcOffset start offset of input data
	 * @param srcInc length increment between input samples
	 * @param srcLength number of elements to process
	 * @param dst result signal
	 * @param dstPos start position of signal in result data
	 * @param dstInc length increment between result samples
	 * @param extension extension data
	 * @param extInc length increment between extension samples
	 * @param mode extension mode
	 */
	public abstract void convolveRegion(Object src, int srcOffset, int srcInc, int srcLength, Object dst, int dstPos, int dstInc, Object extension, int extInc, int mode);

	/** 
	 * Convolve a block of the given data. 
	 *
	 * @param src input signal
	 * @param srcOffset start offset of input data
	 * @param srcInc length increment between input samples
	 * @param srcLength number of elements to process
	 * @param dst result signal
	 * @param dstPos start position of signal in result data
	 * @param dstInc length increment between result samples
	 * @param extension extension data
	 * @param extInc length increment between extension samples
	 * @param mode extension mode
	 */
	public abstract void convolveBlock(Object src, int srcOffset, int srcInc, int srcLength, Object dst, int dstPos, int dstInc, Object extension, int extInc, int mode);

	/**	
	 * @return Default filter kernel for use in convolution
	 */
	public abstract float[] getDefaultKernel();

	/** 
	 * Perform convolution using the default kernel.
	 *
	 * @param x an array of input data, or null for a unit impulse.
	 * @param y output sample data, or null to allocate a new array.
	 * @return the resulting output data.
	 */
	public float[] convolve(float[] x, float[] y)
	{
		return convolveKernel(x, this.getDefaultKernel(), y);
	}

	/** 
	 * Perform convolution using a specified set of coeffecients.
	 *
	 * @param x an array of input data.
	 * @param kern an array of coeffecients.
	 * @param y output sample data.
	 * @return the resulting output data.
	 */
	private static float[] convolveKernel(float[] x, float[] kern, float[] y)
	{
		int i, j, k, k1, k2, N, L;

		if (x == null)
		{
			x = new float[1];

			x[0] = 1;
		}

		if (y == null)
            y = new float[x.length * 2 + kern.length - 2];

		N = x.length * 2 + kern.length - 2;

		for (i = 0; i < N; i++)
        {
			float sum = 0;

			k1 = (i - kern.length + 2) / 2;

			if (k1 < 0)
                k1 = 0;

			k2 = i / 2 + 1;

			if (k2 > x.length)
                k2 = x.length;

			j = 2 * (k1 - 1) + 1 + kern.length - i;

			for (k = k1; k < k2; k++)
            {
				sum += x[k] * kern[j]; 

				j += 2;   
			}

			y[i] = sum;
		}
    
		return y;
	}

    /**
	 * Returns the symbol table.
	 *
	 * @return an array of string arrays.
	 */
	public static String[][] getSymbolTable()
	{
		return NAMES;
	}

    public abstract float[] getKernel();

	/** 
	 * Perform convolution using the kernel of {@link #getKernel()}.
	 *
	 * @param x an array of input data, or null for a unit impulse.
	 * @param y output sample data, or null to allocate a new array.
	 * @return the resulting output data.
	 */
	public float[] convolveWithKernel(float[] x, float[] y)
	{
		return convolveKernel(x, this.getKernel(), y);
	}

    // GETTERS
    abstract public int getOrder();
}
