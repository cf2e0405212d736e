package unnamed;

/** Signatures of the APP2 segment chunks. */
public class ChunkSignatures {
    /** Opens each chunk of an ICC profile. */
    public static final byte[] HEADER = {'I', 'C', 'C', '_', 'P', 'R', 'O', 'F', 'I', 'L', 'E', 0};
}
