package unnamed;

/** Identifies the message of a numerical error; its arguments are given with the error. */
public interface MessagePattern {
    /** @return the key of this message */
    String name();
}
