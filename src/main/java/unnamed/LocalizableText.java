package unnamed;

/** Message text that can be given in several languages. */
public interface LocalizableText {
}
