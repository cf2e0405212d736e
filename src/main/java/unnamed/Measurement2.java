package unnamed;

import java.io.Serializable;

/**
 * Measurement2 holds a fixed set of measured values.
 */
public class Measurement2 implements Serializable, ValueSummary {
	
	private static final long serialVersionUID = -5108854841843722536L;
	
	/** Minimum value */
    private final double minValue;
	/** Maximum value */
    private final double maxValue;
	/** Offset */
    private final double offset;
	/** Number of measurements */
    private final long     count;
	/** Spread */
    private final double spread;
	/** Scale */
    private final double scale;
    
    /**
     * Constructs a measurement with the specified values.
     * @param offset the offset
     * @param maxValue the maximum value
     * @param count the count
     * @param scale the scale
     * @param minValue the minimum value
     * @param spread the spread
     */
    public Measurement2(double offset,
                        double maxValue,
                        long     count,
                        double scale,
                        double minValue,
                        double spread)
    {
        this.offset   = offset;
        this.maxValue = maxValue;
        this.count    = count;
        this.scale    = scale;
        this.minValue = minValue;
        this.spread   = spread;
    }

	/** Gets the offset value. */
	public double getOffset()   { return offset;   }
	/** Gets the scale value. */
	public double getScale()    { return scale;    }
	/** Gets the measured count */
	public long     getCount()    { return count;    }
	/** Gets the spread */  
	public double getSpread()   { return spread;   }
	/** Gets the minimum value. */
	public double getMinValue() { return minValue; }
	/** Gets the measured maximum value. */
	public double getMaxValue() { return maxValue; }

	/** Gets the scaled maximum value */
	public double getScaledMaxValue() {
		double d = ValueMath.scale(maxValue);
		return d;
	}

  //=======================================================

	@Override
	public boolean equals(Object o) {
		boolean result;
		result = (o == this);
		if (result) {
		} else if (!(o instanceof Measurement2)) {
			result = false;
		} else {
			Measurement2 m = (Measurement2) o;
			result =  Numbers.equalsDouble(m.getScale(), getScale())
				   && Numbers.equalsDouble(m.getOffset(), getOffset())
				   && Numbers.equalsDouble(m.getMinValue(), getMinValue())
				   && Numbers.equalsFloat((float) m.getCount(), (float) getCount())
	               && Numbers.equalsDouble(m.getSpread(), getSpread())
				   && Numbers.equalsDouble(m.getMaxValue(), getMaxValue());
		}
		return result;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int h = 1;
		h = PRIME * h + Numbers.hash(getScale());
		h = PRIME * h + Numbers.hash(getOffset());
		h = PRIME * h + Numbers.hash(getMinValue());
		h = PRIME * h + Numbers.hash((double) getCount());
        h = PRIME * h + Numbers.hash(getSpread());
		h = PRIME * h + Numbers.hash(getMaxValue());
		return h;
	}
	

	/** Lists the values, one per line. */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		final String newline = "\n";
		s.append(SummaryText.decode("")).append(newline);
		s.append(StringDecoderTwo.decode("")).append(getCount   ()).append(newline);
		s.append(SummaryText.decode(""))   .append(getMinValue()).append(newline);
		s.append(StringDecoderTwo.decode("")) .append(getScale   ()).append(newline);
		s.append(SummaryText.decode("")) .append(getOffset  ()).append(newline);
		s.append(StringDecoderTwo.decode("")).append(getScaledMaxValue()).append(newline);
		s.append(SummaryText.decode("")).append(getMaxValue()).append(newline);
		s.append(StringDecoderTwo.decode("")).append(getSpread()).append(newline);
      return s.toString();
	}
}
