/*
 * Cursor over a character array that an encoder reads front to back; insertChar steps the cursor
 * back and writes into that same array, so it needs at least one earlier consumeChar.
 */
package unnamed;

/** Characters still to be read by a phonetic encoder; a character can be put back in front. */
public class PhoneticInput {
    private final char[] data;
    private int pos;

    public PhoneticInput(PhoneticEncoder owner, char[] data) {
        this.data = data;
    }

    public int remaining() {
        return data.length - pos;
    }

    public char consumeChar() {
        return data[pos++];
    }

    public char peekChar() {
        return data[pos];
    }

    /** Puts ch in front of the remaining characters, in place of the one last consumed. */
    public void insertChar(char ch) {
        // At pos 0 this index is -1 and the write throws ArrayIndexOutOfBoundsException.
        data[--pos] = ch;
    }
}
