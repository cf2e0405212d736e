package unnamed;

/** A message pattern of an error. */
public interface Localizable extends MessagePattern {
}
