/*
 * Two five-byte constants, each made of four ASCII letters and a trailing zero byte.
 */
package unnamed;

/** Signatures that open a JFIF APP0 segment. */
public interface Describable {
    byte[] SIGNATURE = {'J', 'F', 'I', 'F', 0};
    byte[] SIGNATURE_ALT = {'J', 'F', 'X', 'X', 0};
}
