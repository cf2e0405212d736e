package unnamed;

/** Poisson distribution: its mean. */
public interface Serializable2 extends Distribution {
    double getSigma();
}
