package unnamed;

/** Marks the window whose links a {@link HyperlinkOpener} opens. */
public interface HyperlinkHost {
}
