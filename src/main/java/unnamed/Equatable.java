/*
 * Interface for comparing the representations of two Equatable objects.
 */
package unnamed;

/** Something that tells whether another holds the same representation. */
public interface Equatable {
    boolean isEqualTo(Equatable other);
}
