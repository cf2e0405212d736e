package unnamed;

/** The coded code-blocks that an entropy coder hands on. */
public interface CodingParams {
}
