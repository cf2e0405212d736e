/*
 * Computes binomial coefficients in double arithmetic; it returns 0 when k is negative or greater
 * than n.
 */
package unnamed;

/** Combinatorial numbers. */
public final class Combinatorics {
    private Combinatorics() {
    }

    /** @return the binomial coefficient n over k (0 if k < 0 or k > n) */
    public static double binomial(int n, int k) {
        if (k < 0 || k > n) {
            return 0;
        }
        // Uses the symmetry C(n,k) = C(n,n-k) to shorten the loop; for example, n=5, k=3 runs with
        // k=2, giving 4 and then 4·5/2 = 10.
        k = Math.min(k, n - k);
        double result = 1;
        for (int i = 1; i <= k; i++) {
            result = result * (n - k + i) / i;
        }
        return Math.rint(result);
    }
}
