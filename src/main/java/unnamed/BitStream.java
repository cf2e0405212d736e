package unnamed;

/** A stream of bits that decoding trees read code words from. */
public interface BitStream {
}
