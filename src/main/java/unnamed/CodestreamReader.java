/*
 * Pulls records out of a data stream one at a time. next() first empties a queue of buffered
 * records, then reads tokens from the DataReader until one yields a record. The constructor runs a
 * SectionParser over the stream, which may switch reading to a secondary stream. It also fills the
 * starting queue with any extra records the parser collected, and sets the starting last record
 * and nesting depth. readToken counts open and close nesting, spreads array tokens into the queue,
 * and routes some operator and tag tokens into the last record instead of returning them. Once
 * depth drops below one, reading stops until a token tagged 2057 is next.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class CodestreamReader {
    /**
     * Records handed out by next() before any new token is read; pendingIndex is the next slot,
     * and a null array with index -1 means the queue is empty.
     */
    private AbstractRecord[] pending;
    private int pendingIndex = -1;
    private final boolean lenient;
    private final DataReader input;
    /**
     * Goes up by one per OpenToken and down by one per CloseToken; it starts at 1 when the parser
     * reports compression.
     */
    private int depth;
    /**
     * Record taken by readToken's fallback branch, first seeded from the parser payload; its type
     * decides where later tag and operator tokens go.
     */
    private AbstractRecord lastToken = null;
    /**
     * Set when a close brings depth below one; while set, next() reads only a token whose peeked
     * tag is 2057.
     */
    private boolean afterEnd;
    /**
     * Receives tag values that follow an ObjectRecord or Block; it is replaced whenever a Group
     * token passes through the fallback branch.
     */
    private Group lastGroup = new Group();

    public AbstractRecord next() {
        AbstractRecord segment = this.nextPending();
        if (segment != null) {
            return segment;
        } else {
            // readToken returns null for tokens it absorbs, so the loop keeps reading until a
            // record comes back or the input runs out.
            do {
                if (!this.input.hasMore()) {
                    return null;
                }

                // Any other peeked tag ends iteration without advancing, so the token stays
                // unread.
                if (this.afterEnd && this.input.peekTag() != 2057) {
                    return null;
                }

                this.input.advance();
                segment = this.readToken();
            } while (segment == null);

            return segment;
        }
    }

    public CodestreamReader(InputStream stream, boolean lenient) {
        DataReader reader = new DataReader(stream);
        List extra = new ArrayList();
        SectionParser parser = new SectionParser(reader, extra);
        // With a secondary section, all later reads come from the stream the parser opens, not
        // from the first reader.
        if (parser.hasSecondary()) {
            reader = parser.openStream(stream);
        }

        if (!extra.isEmpty()) {
            this.pending = new AbstractRecord[extra.size()];
            extra.toArray(this.pending);
            this.pendingIndex = 0;
        }

        this.input = reader;
        this.lenient = lenient;
        this.lastToken = parser.getPayload();
        // Starting at 1 lets a single CloseToken at the top level set afterEnd.
        this.depth = parser.isCompressed() ? 1 : 0;
        this.afterEnd = false;
    }

    private AbstractRecord nextPending() {
        if (this.pending != null) {
            int index = this.pendingIndex;
            if (index < this.pending.length) {
                AbstractRecord segment = this.pending[index];
                this.pendingIndex = index + 1;
                return segment;
            }

            // The used-up queue is dropped so later calls go straight to the stream.
            this.pendingIndex = -1;
            this.pending = null;
        }

        return null;
    }

    private AbstractRecord readToken() {
        AbstractRecord token = Tokens.read(this.input);
        // Cleared on every token, so afterEnd stays set only when this token is a close that
        // leaves depth below one.
        this.afterEnd = false;
        if (token instanceof OpenToken) {
            ++this.depth;
            return token;
        } else if (token instanceof CloseToken) {
            --this.depth;
            // For example, depth 1 from a compressed header drops to 0 on the first CloseToken and
            // sets afterEnd.
            if (this.depth < 1) {
                this.afterEnd = true;
            }

            return token;
        } else if (token instanceof EndToken) {
            return null;
        } else if (token instanceof IndirectToken) {
            return Tokens.resolve((IndirectToken) token);
        } else if (token instanceof ArrayToken) {
            // The queue is always empty here because next() drains it first; element 0 is returned
            // now and the rest are served from index 1.
            AbstractRecord[] expanded = Tokens.expand((ArrayToken) token);
            this.pending = expanded;
            this.pendingIndex = 1;
            return expanded[0];
        } else if (token.getTypeCode() == 235 && this.lastToken instanceof Collector) {
            Collector collector = (Collector) this.lastToken;
            collector.accept((Operator) token);
            return null;
        } else if (token.getTypeCode() == 60) {
            TagToken tag = (TagToken) token;
            // Tags that follow an ObjectRecord or Block are added to the current group; lenient
            // mode also hands the tag back to the caller.
            if (this.lastToken instanceof ObjectRecord || this.lastToken instanceof Block) {
                this.lastGroup.add(tag.getValue());
                if (this.lenient) {
                    return token;
                }

                return null;
            } else if (this.lastToken instanceof Collector) {
                ((Collector) this.lastToken).add(tag.getValue());
                return null;
            } else if (this.lastToken instanceof Group) {
                ((Group) this.lastToken).add(tag.getValue());
                return null;
            } else if (this.lastToken instanceof Literal) {
                return token;
            } else if (this.lastToken instanceof CloseToken) {
                return token;
            } else {
                throw new UnexpectedTokenException(ArcLengthSpline.decode("") + this.lastToken.getClass());
            }
        } else {
            this.lastToken = token;
            // A Group read here becomes the target for later tags that follow an ObjectRecord or
            // Block.
            if (token instanceof Group) {
                this.lastGroup = (Group) token;
            }

            return token;
        }
    }

    // XORs characters from the end backwards, alternating between two keys.
    public static String unmask(Object obj) {
        int spareKey = 4 << 4 ^ (2 << 2 ^ 3);
        String str = (String) obj;
        obj = str;
        int length = str.length();
        char[] result = new char[length];
        int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
        int pos;
        int next = pos = length - 1;
        int firstKey = 2 ^ 5;
        // The last index always uses firstKey and the one before it secondKey, so the key used for
        // index 0 depends on whether the length is odd or even.
        for (; next >= 0; next = pos) {
            int index = pos;
            char ch = ((String) obj).charAt(index);
            pos--;
            result[index] = (char) (ch ^ firstKey);
            // An odd length ends here after index 0 instead of taking a second character.
            if (pos < 0) {
                break;
            }
            int otherIndex = pos;
            pos--;
            result[otherIndex] = (char) (((String) obj).charAt(otherIndex) ^ secondKey);
        }

        return new String(result);
    }
}
