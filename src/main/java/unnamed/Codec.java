/*
 * decode casts hidden text back to String; the rest encrypts or decrypts stream bytes with RC4.
 * createForId turns a password and salt into a 5-byte digest, and seek and xor then share one RC4
 * state, its x and y indices and the stream position, all kept in fields. Calls go seek first,
 * then xor over bytes in stream order, so an instance follows one position at a time; verify
 * checks the password from block 0.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also the RC4 key of a password-protected workbook stream: MD5 key derivation from the
 * password and the stream's salt, a new RC4 key for every 1024-byte block of the stream.
 */
public class Codec {
    /** Password used when the user gave none (the one the format uses for write-protected files). */
    private static final String DEFAULT_ID = "VelvetSweatshop";
    /**
     * Static, so one password is shared by every reader in the process until it is set again.
     */
    private static String activeId;
    private final byte[] keyDigest;
    private final byte[] state = new byte[256];
    private int x;
    private int y;
    /**
     * Stream position of the next key byte; -1 here and in keyBlock means no block key yet, so
     * seek must run before xor.
     */
    private long position = -1;
    private long keyBlock = -1;

    public static String decode(Object text) {
        return (String) text;
    }

    private Codec(byte[] keyDigest) {
        this.keyDigest = keyDigest;
    }

    /** Returns the password the user gave for the next workbook to read, or null. */
    public static String getActiveId() {
        return activeId;
    }

    public static void setActiveId(String password) {
        activeId = password;
    }

    /** Returns the key for the default password. */
    public static Codec create(byte[] salt) {
        return createForId(DEFAULT_ID, salt);
    }

    /** Returns the key for a password and the stream's 16-byte salt. */
    public static Codec createForId(String password, byte[] salt) {
        // Only the first 15 characters count, taken as UTF-16LE bytes.
        byte[] pw = password.substring(0, Math.min(15, password.length())).getBytes(StandardCharsets.UTF_16LE);
        byte[] h0 = Arrays.copyOf(md5(pw), 5);
        // Sixteen copies of the 5 hash bytes followed by 16 salt bytes, 21 each, 336 bytes in all;
        // salt must hold at least 16 bytes.
        byte[] buf = new byte[16 * 21];
        for (int i = 0; i < 16; i++) {
            System.arraycopy(h0, 0, buf, i * 21, 5);
            System.arraycopy(salt, 0, buf, i * 21 + 5, 16);
        }
        return new Codec(Arrays.copyOf(md5(buf), 5));
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells whether the password is right: the decrypted verifier must hash to the decrypted verifier hash. */
    public boolean verify(byte[] verifier, byte[] verifierHash) {
        byte[] v = verifier.clone();
        byte[] h = verifierHash.clone();
        seek(0);
        // One key stream runs through the verifier and then on into the hash.
        xor(v, 0, v.length);
        xor(h, 0, h.length);
        // verify used up key bytes of block 0; clearing keyBlock makes the next seek rebuild the
        // key.
        keyBlock = -1;
        return MessageDigest.isEqual(md5(v), h);
    }

    /** Moves to a position of the stream, making the key of its block. */
    public void seek(long pos) {
        long block = pos / 1024;
        // RC4 cannot step back, so moving to an earlier position rebuilds the block's key even
        // inside the same block.
        if (block != keyBlock || pos < position) {
            byte[] key = Arrays.copyOf(keyDigest, 9);
            for (int i = 0; i < 4; i++) {
                // The block number follows the 5 digest bytes, low byte first.
                key[5 + i] = (byte) (block >> (8 * i));
            }
            key = md5(key);
            for (int i = 0; i < 256; i++) {
                state[i] = (byte) i;
            }
            for (int i = 0, j = 0; i < 256; i++) {
                j = (j + (state[i] & 255) + (key[i % key.length] & 255)) & 255;
                swap(i, j);
            }
            x = 0;
            y = 0;
            position = block * 1024;
            keyBlock = block;
        }
        // Discards key bytes up to pos: seek(2050) keys block 2, sets position to 2048 and drops 2
        // bytes.
        while (position < pos) {
            nextKeyByte();
        }
    }

    private void swap(int i, int j) {
        byte t = state[i];
        state[i] = state[j];
        state[j] = t;
    }

    private int nextKeyByte() {
        x = (x + 1) & 255;
        y = (y + (state[x] & 255)) & 255;
        swap(x, y);
        position++;
        return state[((state[x] & 255) + (state[y] & 255)) & 255];
    }

    /** Decrypts (or encrypts) bytes at the current position, going on to the next block's key where one begins. */
    public void xor(byte[] b, int off, int len) {
        for (int i = off; i < off + len; i++) {
            // At each 1024-byte boundary the block changes, so seek puts the next block's key in
            // place.
            if (position % 1024 == 0) {
                seek(position);
            }
            b[i] ^= nextKeyByte();
        }
    }
}
