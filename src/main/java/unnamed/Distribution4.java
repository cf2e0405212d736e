/*
 * Base of a random value limited to a range. min and max bind as XML attributes, each instance
 * owns its own Random, and value keeps the last draw. A static helper casts its argument to
 * String.
 */
package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also the base of the random values drawn within a range [min, max): the last value drawn and the random source.
 */
public abstract class Distribution4 {
    @XmlAttribute
    public float min;

    @XmlAttribute
    public float max;

    /** The last value drawn. */
    public float value;

    /**
     * Created per instance with the no-argument constructor, so the sequence of draws differs from
     * one run to the next.
     */
    protected final Random random = new Random();

    protected Distribution4(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /** @return a copy of this range and its last value */
    public abstract Distribution4 copy();

    /** @return a new random value, also kept as {@link #value} */
    public abstract float sample();

    public static String decode(Object text) {
        return (String) text;
    }
}
