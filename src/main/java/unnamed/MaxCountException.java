package unnamed;

public class MaxCountException extends SolverException {
    private static final long serialVersionUID = -5921271447220129118L;
    private final int maxCount;

    public MaxCountException(int max) {
        super(ErrorMessage.MAX_COUNT_EXCEEDED, max);
        this.maxCount = max;
    }

    @Deprecated
    public MaxCountException(int max, String pattern, Object ... arguments) {
        this(max, new LocalizedFormat(pattern), arguments);
    }

    public MaxCountException(int max, Localizable pattern, Object ... arguments) {
        super(pattern, arguments);
        this.maxCount = max;
    }

    public int getMaxCount() {
        return this.maxCount;
    }
}
