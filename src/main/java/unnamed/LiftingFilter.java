package unnamed;

/** A lifting-scheme wavelet filter working on int samples. */
public abstract class LiftingFilter {
}
