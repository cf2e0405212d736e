/*
 * Immutable complex number; each arithmetic method returns a new instance and leaves both operands
 * unchanged.
 */
package unnamed;

/** Immutable complex number (the short method names are those its callers use). */
public class Complex {
    /** Zero. */
    public static final Complex C = new Complex(0.0, 0.0);

    private final double real;
    private final double imaginary;

    public Complex(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    /** @return the real part */
    public double m_3() {
        return real;
    }

    /** @return the imaginary part */
    public double I() {
        return imaginary;
    }

    /** @return the modulus */
    public double b_5() {
        // hypot avoids the overflow or underflow that squaring very large or very small parts
        // would cause.
        return Math.hypot(real, imaginary);
    }

    /** @return this + c */
    public Complex m(Complex c) {
        return new Complex(real + c.real, imaginary + c.imaginary);
    }

    /** @return this - c */
    public Complex D(Complex c) {
        return new Complex(real - c.real, imaginary - c.imaginary);
    }

    /** @return this * c */
    public Complex I(Complex c) {
        return new Complex(real * c.real - imaginary * c.imaginary, real * c.imaginary + imaginary * c.real);
    }

    /** @return this / c */
    public Complex b(Complex c) {
        // Divides through by the larger part of the divisor; for example, (1+2i)/(3+4i) gives q =
        // 0.75 and d = 6.25, so the result is 0.44 + 0.08i. A zero divisor gives NaN parts.
        if (Math.abs(c.real) < Math.abs(c.imaginary)) {
            double q = c.real / c.imaginary;
            double d = c.real * q + c.imaginary;
            return new Complex((real * q + imaginary) / d, (imaginary * q - real) / d);
        }
        double q = c.imaginary / c.real;
        double d = c.imaginary * q + c.real;
        return new Complex((imaginary * q + real) / d, (imaginary - real * q) / d);
    }

    /** @return the square root with a non-negative real part */
    public Complex d() {
        if (real == 0.0 && imaginary == 0.0) {
            // Zero is answered directly, because t would be 0 and the divisions below would be
            // 0/0.
            return C;
        }
        // For example, 3+4i gives t = 2 and the root 2+i, and -4 gives t = 2 and the root 2i.
        double t = Math.sqrt((Math.abs(real) + b_5()) / 2.0);
        if (real >= 0.0) {
            return new Complex(t, imaginary / (2.0 * t));
        }
        // The imaginary part takes the input's sign so that the root squares back correctly, and
        // the real part stays non-negative.
        return new Complex(Math.abs(imaginary) / (2.0 * t), Math.copySign(t, imaginary));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Complex)) {
            return false;
        }
        Complex c = (Complex) o;
        return real == c.real && imaginary == c.imaginary;
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, so values that equals treats as equal (0.0 == -0.0) also
        // hash alike.
        return 37 * Double.hashCode(real + 0.0) + Double.hashCode(imaginary + 0.0);
    }
}
