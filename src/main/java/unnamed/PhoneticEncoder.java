/*
 * Declares a general encode that may throw EncoderException and a string form that declares none.
 */
package unnamed;

/** Encodes words by how they sound. */
public interface PhoneticEncoder {
    Object encode(Object obj) throws EncoderException;

    String encode(String text);
}
