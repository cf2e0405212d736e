package unnamed;

/** An expression that encloses the one being evaluated. */
public interface TemplateSourceOrSink {
}
