package unnamed;

/** A tone curve set on a photo (the program only clears it). */
public class Curve {
}
