package unnamed;

/**
 * A comment segment holding a comment string.
 */
public final class CommentSegment extends MarkerSegment {

    /**
     * The segment type
     */

    public static final short TYPE_CODE = 20;

    /**
     * Returns a copy of this object.
     **/
    @Override
    public Object clone() {
        return new CommentSegment(getText());
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public CommentSegment(String comment) {
        super(comment);
    }

    /**
     * Returns a longer string representation of the object.
     **/
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(Interpolations.decode(""));
        sb.append(KeyNames.decode(""))
                .append(getText()).append("\n");
        sb.append(Interpolations.decode(""));

        return sb.toString();
    }

    /**
     * Reads a comment segment.
     **/
    public CommentSegment(DataReader reader) {
        super(reader);
    }
}
