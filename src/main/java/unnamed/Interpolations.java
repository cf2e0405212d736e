/*
 * Static math helpers for easing curves, range shaping, packed ARGB pixel blending, row resampling
 * and four-point cubic spline sampling. The helpers build on each other: pingPong uses wrap,
 * smoothBand reuses smoothStep, blend applies the integer lerp to each channel, and the two
 * unkeyed cubic samplers limit t with clamp. All four cubic samplers share one set of coefficient
 * constants, and the ARGB variants run that cubic once per 8-bit channel. Nothing mutable is
 * shared; the only static state is final constants.
 */
package unnamed;

public class Interpolations {

    /**
     * Whole multiples of scope are removed by truncating toward zero, so a negative remainder is
     * shifted up by one scope; e.g. wrap(-0.25, 1): n = 0, v stays -0.25, result 0.75.
     */
    public static float wrap(float v, float scope) {
        int n = (int) (v / scope);
        v -= n * scope;
        if (v < 0)
            return v + scope;
        return v;
    }

    /**
     * Returns a number going from 0 to 1 and back again while {@code v} goes from 0 to 1
     */
    public static float pingPong(float v) {
        v = wrap(v, 1);
        // After wrapping into [0,1), values below 0.5 rise as 2v and the rest fall as 2(1 - v);
        // e.g. v = 0.75 gives 0.5, and v = 1.25 wraps to 0.25 and also gives 0.5.
        return 2 * (v < 0.5 ? v : 1 - v);
    }

    /**
     * Gain function.
     *
     * @param x    -- value to gain
     * @param gain -- gain Parameter, usually in 0-1
     * @return the output of the gain function
     */
    public static float gain(float x, float gain) {
        // a is 0 when gain is 0.5, so x is returned unchanged, and a is also 0 at x = 0.5, where
        // both branches give 0.5; e.g. gain 0.25, x 0.25: a = 2 * 0.5 = 1, result 0.125. A gain of
        // 0 divides by zero.
        float a = (1 / gain - 2) * (1 - 2 * x);
        return x < 0.5f
                ? x / (a + 1)
                : (a - x) / (a - 1);
    }

    /**
     * Bias function.
     *
     * @param x    -- value to bias
     * @param bias -- bias parameter, usually in the range 0-1
     * @return the output of the bias function
     */
    public static float bias(float x, float bias) {
        // Bias 0.5 makes a zero and returns x unchanged; bias 0.25 gives a = 2, so x = 0.5 maps to
        // 0.5 / (2 * 0.5 + 1) = 0.25.
        float a = 1 / bias - 2;
        return x / (a * (1 - x) + 1);
    }

    /**
     * Mirroring v first makes the quarter circle rise steeply near 0 and flatten toward 1; v = 0.5
     * gives about 0.866.
     */
    public static float circleEaseIn(float v) {
        v = 1 - v;
        return (float) Math.sqrt(1 - v * v);
    }

    /**
     * Starts flat and steepens toward 1; v = 0.5 gives about 0.134, and inputs outside [-1, 1]
     * give NaN.
     */
    public static float circleEaseOut(float v) {
        return 1 - (float) Math.sqrt(1 - v * v);
    }


    //region Utility functions

    public static float step(float a, float x) {
        return x < a ? 0 : 1;
    }

    /**
     * The test order means a == b never reaches the division: each input is 0 below a and 1
     * otherwise. Inside the range w is normalized to [0,1) and eased by 3w² - 2w³, so midway gives
     * 0.5.
     */
    public static float smoothStep(float a, float b, float w) {
        if (w < a) return 0;
        if (w >= b) return 1;
        w = (w - a) / (b - a);
        return w * w * (3 - 2 * w);
    }

    /**
     * Trapezoid that ramps up over [a,b), holds 1 over [b,c) and ramps down over [c,d) with the
     * mirrored cubic; expects a <= b <= c <= d. E.g. bands 0, 1, 2, 4 at w = 3 normalize to 0.5
     * and give 0.5.
     */
    public static float smoothBand(float a, float b, float c, float d, float w) {
        if (w < a || w >= d) return 0;
        if (w < b) return smoothStep(a, b, w);
        if (w < c) return 1;
        w = (w - c) / (d - c);
        return 1 - w * w * (3 - 2 * w);
    }

    public static float inBand(float a, float b, float w) {
        if (w < a || w >= b) return 0;
        return 1;
    }

    public static float clamp(float v, float min, float max) {
        // A NaN v fails both comparisons and is returned unchanged.
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }

    public static int clamp(int v, int min, int max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }

    public static int floorMod(int a, int n) {
        // Java's % keeps the sign of a, so a negative remainder is shifted by n; floorMod(-7, 3):
        // -7 % 3 = -1, result 2. An n of 0 throws ArithmeticException.
        a %= n;
        return a < 0 ? a + n : a;
    }

    public static double floorMod(double a, double n) {
        // Same truncate-then-shift approach as wrap; floorMod(-2.5, 1): q = -2, a = -0.5, result
        // 0.5.
        int q = (int) (a / n);
        a -= q * n;
        return a < 0 ? a + n : a;
    }

    public static int lerp(float t, int a, int b) {
        // The cast truncates toward zero, so lerp(0.5f, 0, 3) gives 1, not 2.
        return (int) (a + t * (b - a));
    }
    //endregion

    //region Image functions

    public static int blend(float t, int argb1, int argb2) {
        // & 0xff strips the sign extension that >> carries into the alpha byte. Each channel stays
        // in 0..255 only for t in [0,1]; a larger result would spill into the neighbouring channel
        // when repacked.
        int a1 = argb1 >> 24 & 0xff;
        int r1 = argb1 >> 16 & 0xff;
        int g1 = argb1 >> 8 & 0xff;
        int b1 = argb1 & 0xff;
        int a2 = argb2 >> 24 & 0xff;
        int r2 = argb2 >> 16 & 0xff;
        int g2 = argb2 >> 8 & 0xff;
        int b2 = argb2 & 0xff;
        a1 = lerp(t, a1, a2);
        r1 = lerp(t, r1, r2);
        g1 = lerp(t, g1, g2);
        b1 = lerp(t, b1, b2);
        return a1 << 24 | r1 << 16 | g1 << 8 | b1;
    }

    /**
     * pix[0] and pix[1] are blended by u, pix[2] and pix[3] likewise, then those two results are
     * blended by v; u = v = 0 returns pix[0], u = v = 1 returns pix[3], and each channel is
     * truncated, not rounded.
     */
    public static int biLerp(float u, float v, int[] pix) {
        int a0 = pix[0] >> 24 & 0xff, r0 = pix[0] >> 16 & 0xff, g0 = pix[0] >> 8 & 0xff, b0 = pix[0] & 0xff;
        int a1 = pix[1] >> 24 & 0xff, r1 = pix[1] >> 16 & 0xff, g1 = pix[1] >> 8 & 0xff, b1 = pix[1] & 0xff;
        int a2 = pix[2] >> 24 & 0xff, r2 = pix[2] >> 16 & 0xff, g2 = pix[2] >> 8 & 0xff, b2 = pix[2] & 0xff;
        int a3 = pix[3] >> 24 & 0xff, r3 = pix[3] >> 16 & 0xff, g3 = pix[3] >> 8 & 0xff, b3 = pix[3] & 0xff;
        float iu = 1 - u, iv = 1 - v;
        int a = (int) (iv * (iu * a0 + u * a1) + v * (iu * a2 + u * a3));
        int r = (int) (iv * (iu * r0 + u * r1) + v * (iu * r2 + u * r3));
        int g = (int) (iv * (iu * g0 + u * g1) + v * (iu * g2 + u * g3));
        int b = (int) (iv * (iu * b0 + u * b1) + v * (iu * b2 + u * b3));
        return a << 24 | r << 16 | g << 8 | b;
    }

    public static int luminance(int argb) {
        int r = argb >> 16 & 0xff;
        int g = argb >> 8 & 0xff;
        int b = argb & 0xff;
        // Alpha is ignored and the weighted sum is truncated.
        return (int) (r * 0.299f + g * 0.587f + b * 0.114f);
    }

    //endregion

    //region Mapping functions

    public static void resampleRowArgb(int[] src, int[] dest, int width, int out_base,
                                       int inc, float[] lut) {
        int x, out_index;
        int r, g, b, a;
        int total_pixels = src.length;

        // weight_slope inverts lut: entry x is the fractional source position whose lut value is
        // destination coordinate x, found by a forward linear search. lut must increase and reach
        // at least width - 1; e.g. lut = {0, 2, 4, ...} gives weight_slope[3] = 1 + (3 - 2) / (4 -
        // 2) = 1.5.
        float[] weight_slope = new float[width + 2];
        int j = 0;
        for (x = 0; x < width; x++) {
            while (lut[j + 1] < x) j++;
            weight_slope[x] = j + (x - lut[j]) / (lut[j + 1] - lut[j]);
        }
        // Both trailing entries end the row at source coordinate width, so the last span closes
        // there and the length read after the final output stays inside the array.
        weight_slope[width] = width;
        weight_slope[width + 1] = width;

        // Source and destination use the same start offset and stride.
        int in_index = out_base;
        out_index = out_base;

        // slope is the unconsumed fraction of the current source pixel, length is what the current
        // destination span still needs, and size_factor keeps the full span length as the
        // averaging divisor.
        float slope = 1, length = weight_slope[1], size_factor = length;

        float sum_b = 0, sum_g = 0, sum_r = 0, sum_a = 0;

        // The current and next source pixels are both kept unpacked because each consumed piece is
        // blended between them, so the row needs at least two pixels from out_base.
        int color = src[in_index];
        a = color >> 24 & 0xFF;
        r = color >> 16 & 0xFF;
        g = color >> 8 & 0xFF;
        b = color & 0xFF;

        in_index += inc;
        int a1, r1, g1, b1;
        color = src[in_index];
        a1 = color >> 24 & 0xFF;
        r1 = color >> 16 & 0xFF;
        g1 = color >> 8 & 0xFF;
        b1 = color & 0xFF;

        in_index = in_index + inc;
        j = 1;
        while (j <= width) {
            float a2, r2, g2, b2;
            // With slope 1 this is the current pixel; with slope 0.25 it is one quarter current
            // and three quarters next.
            a2 = slope * a + (1 - slope) * a1;
            r2 = slope * r + (1 - slope) * r1;
            g2 = slope * g + (1 - slope) * g1;
            b2 = slope * b + (1 - slope) * b1;

            // The rest of this source pixel fits in the span: add it weighted by its width, take
            // that width off the span, and shift the next pixel into the current slot.
            if (slope < length) {
                sum_a += a2 * slope;
                sum_r += r2 * slope;
                sum_g += g2 * slope;
                sum_b += b2 * slope;

                length -= slope;
                slope = 1;

                a = a1;
                r = r1;
                g = g1;
                b = b1;
                // Past the end of the source the last pixel read is reused
                if (in_index < total_pixels) {
                    color = src[in_index];
                }
                a1 = color >> 24 & 0xFF;
                r1 = color >> 16 & 0xFF;
                g1 = color >> 8 & 0xFF;
                b1 = color & 0xFF;
                in_index = in_index + inc;
                continue;
            }
            // The span ends inside this pixel, so the last piece is added and the average written,
            // capped at 255 before shifting so no channel carries into its neighbour; e.g. a span
            // of 1.5 over values 10 and 20 sums 10 * 1 + 20 * 0.5 = 20 and writes 20 / 1.5,
            // truncated to 13.
            sum_a += a2 * length;
            sum_r += r2 * length;
            sum_g += g2 * length;
            sum_b += b2 * length;

            dest[out_index] = (int) Math.min(sum_a / size_factor, 255.0f) << 24 | (int) Math.min(sum_r / size_factor, 255.0f) << 16 | (int) Math.min(sum_g / size_factor, 255.0f) << 8 | (int) Math.min(sum_b / size_factor, 255.0f);
            out_index = out_index + inc;
            sum_a = sum_r = sum_g = sum_b = 0;
            // The unused part of the source pixel carries into the next span.
            slope -= length;
            length = weight_slope[j + 1] - weight_slope[j];
            size_factor = length;
            j++;
        }
    }
    //endregion

    //region Interpolations


    public static float lerp(float t, float a, float b) {
        // Not clamped: t outside [0,1] extrapolates.
        return a + t * (b - a);
    }

    //endregion

    //region Cubic Interpolations

    public static final float PI = (float) Math.PI, TAU = 2 * PI, HALF_PI = PI / 2, QUARTER_PI = PI / 4;
    /**
     * These are Catmull-Rom coefficients for the t³, t², t and constant terms; the curve passes
     * through the second sample at t = 0 and the third at t = 1, and the first and fourth only
     * shape its slope.
     */
    private static final float ZERO_A = -0.5f, ONE_A = 1.5f, TWO = -1.5f, EXTRA_A = 0.5f;
    private static final float ZERO_B = 1.0f, ONE_B = -2.5f, EXTRA_B = 2.0f, EXTRA_C = -0.5f;
    private static final float ZERO_C = -0.5f, EXTRA_D = 0.5f;
    private static final float HALF_B = 0.0f;
    private static final float ZERO_D = 0.0f, ZERO_E = 1.0f;
    private static final float ZERO_F = 0.0f, ZERO_G = 0.0f, ZERO_H = 0.0f;
    public static float cubicInterpolateFloat(float t, int n, float[] arr) {
        // n is the sample count and n - 3 the number of segments, so the curve runs from arr[1] to
        // arr[n - 2]. Capping base makes t = 1 use the last segment with local t 1 instead of
        // reading past the array; e.g. n = 6, t = 0.5: t becomes 1.5, base 1, local t 0.5, samples
        // arr[1..4].
        n -= 3;
        if (n < 1) throw new IllegalArgumentException(ArgumentText.decode(""));
        t = clamp(t, 0.0f, 1.0f) * n;
        int base = (int) t;
        if (base > n - 1) base = n - 1;
        t -= base;
        float a = arr[base], b = arr[base + 1], c = arr[base + 2], d = arr[base + 3];
        float a3 = ZERO_A * a + ONE_A * b + TWO * c + EXTRA_A * d;
        float a2 = ZERO_B * a + ONE_B * b + EXTRA_B * c + EXTRA_C * d;
        float a1 = ZERO_C * a + HALF_B * b + EXTRA_D * c + ZERO_D * d;
        float a0 = ZERO_F * a + ZERO_E * b + ZERO_G * c + ZERO_H * d;
        return ((a3 * t + a2) * t + a1) * t + a0;
    }

    public static int cubicInterpolateArgb(float t, int n, int[] arr) {
        // Same segment choice as cubicInterpolateFloat; the loop below applies the cubic to each
        // byte, lowest first.
        n -= 3;
        if (n < 1) throw new IllegalArgumentException(ArgumentText.decode(""));
        t = clamp(t, 0.0f, 1.0f) * n;
        int base = (int) t;
        if (base > n - 1) base = n - 1;
        t -= base;

        int cubic = 0;
        int mask = 255, c, i;
        float a3, a2, a1, a0;
        for (int unit = 0; unit < 4; unit++) {
            c = unit * 8;
            i = arr[base] >> c & mask;
            float a = i;
            i = arr[base + 1] >> c & mask;
            float b = i;
            i = arr[base + 2] >> c & mask;
            float d = i;
            i = arr[base + 3] >> c & mask;
            float e = i;
            a3 = ZERO_A * a + ONE_A * b + TWO * d + EXTRA_A * e;
            a2 = ZERO_B * a + ONE_B * b + EXTRA_B * d + EXTRA_C * e;
            a1 = ZERO_C * a + HALF_B * b + EXTRA_D * d + ZERO_D * e;
            a0 = ZERO_F * a + ZERO_E * b + ZERO_G * d + ZERO_H * e;
            i = (int)(((a3 * t + a2) * t + a1) * t + a0);
            // The spline can overshoot its samples, so each channel is clamped to 0..255 before
            // being ORed into place.
            if(i < 0) i = 0;
            else if(i > 255) i = 255;
            cubic |= i << c;
        }
        return cubic;
    }
    //endregion

    //region Keyed Interpolations

    public static float cubicInterpolateKeyed(float t, int n, int[] keys, int[] arr) {
        // keys gives each sample's position and must increase. The scan finds the interval
        // containing t, rescales t within it, and steps index back so the interval start is the
        // cubic's second sample; e.g. keys {0,10,20,30,40}, t = 15: interval 10..20, local t 0.5,
        // samples arr[0..3]. In the first interval the step goes negative and the result is pinned
        // to arr[1].
        n -= 3;
        if (n < 1) throw new IllegalArgumentException(KeyedText.decode(""));
        int index = 0;
        for (; index < n; index++) if (keys[index + 1] > t) break;
        if (index > n) index = n;
        // Past the last scanned key t is not clamped, so local t above 1 extrapolates.
        t = (t - keys[index]) / (keys[index + 1] - keys[index]);
        index--;
        if (index < 0) {
            index = 0;
            t = 0;
        }
        float a = arr[index], b = arr[index + 1], c = arr[index + 2], d = arr[index + 3];
        float a3 = ZERO_A * a + ONE_A * b + TWO * c + EXTRA_A * d;
        float a2 = ZERO_B * a + ONE_B * b + EXTRA_B * c + EXTRA_C * d;
        float a1 = ZERO_C * a + HALF_B * b + EXTRA_D * c + ZERO_D * d;
        float a0 = ZERO_F * a + ZERO_E * b + ZERO_G * c + ZERO_H * d;
        return ((a3 * t + a2) * t + a1) * t + a0;
    }
    public static int cubicInterpolateKeyedArgb(int t, int n, int[] keys, int[] arr) {
        n -= 3;
        if (n < 1) throw new IllegalArgumentException(KeyedText.decode(""));
        int base = 0;
        for (; base < n; base++) if (keys[base + 1] > t) break;
        if (base > n) base = n;
        // Casting to float first keeps the fraction that integer division would drop; the channel
        // loop below matches cubicInterpolateArgb.
        float u = (float) (t - keys[base]) / (keys[base + 1] - keys[base]);
        base--;
        if (base < 0) {
            base = 0;
            u = 0;
        }

        int cubic = 0;
        int mask = 255, c, i;
        float a3, a2, a1, a0;
        for (int unit = 0; unit < 4; unit++) {
            c = unit * 8;
            i = arr[base] >> c & mask;
            float a = i;
            i = arr[base + 1] >> c & mask;
            float b = i;
            i = arr[base + 2] >> c & mask;
            float d = i;
            i = arr[base + 3] >> c & mask;
            float e = i;
            a3 = ZERO_A * a + ONE_A * b + TWO * d + EXTRA_A * e;
            a2 = ZERO_B * a + ONE_B * b + EXTRA_B * d + EXTRA_C * e;
            a1 = ZERO_C * a + HALF_B * b + EXTRA_D * d + ZERO_D * e;
            a0 = ZERO_F * a + ZERO_E * b + ZERO_G * d + ZERO_H * e;
            i = (int)(((a3 * u + a2) * u + a1) * u + a0);
            if(i < 0) i = 0;
            else if(i > 255) i = 255;
            cubic |= i << c;
        }
        return cubic;
    }
//endregion

    // Characters are XOR-ed from the end with two alternating keys
    public static String decode(Object encoded) {
        int spareKey = (3 ^ 5) << 3 ^ 4;
        // encoded must be a String; any other object throws ClassCastException.
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int key2 = (2 ^ 5) << 4 ^ 5 << 1;
        int index;
        int cursor = index = length - 1;
        int key1 = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
        // Working from the end, the last character and every second one before it use key1 and the
        // rest use key2, so which key a position gets depends on the string's length.
        for (; cursor >= 0; cursor = index) {
            int pos = index;
            char ch = s.charAt(pos);
            index--;
            chars[pos] = (char) (ch ^ key1);
            if (index < 0) {
                break;
            }
            int prev = index;
            index--;
            chars[prev] = (char) (s.charAt(prev) ^ key2);
        }
        return new String(chars);
    }

}
