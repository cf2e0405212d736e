package unnamed;

/** Target that an {@link AbstractStreamReader} writes its content to. */
public interface Output {
}
