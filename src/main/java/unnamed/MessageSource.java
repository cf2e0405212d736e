package unnamed;

/** A message pattern that an error may also be built from in place of a message database. */
public interface MessageSource extends MessagePattern {
}
