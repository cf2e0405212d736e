package unnamed;

/** The outcome of a method lookup or of a value conversion (see ReflectionBridge); no member is asked of it yet. */
public class EvalResult {
}
