/*
 * Turns the current read context into a ResultData record, taking the context's index array, three
 * gain values, its black level and its metrics, then attaching the context's image.
 */
package unnamed;

public class RecordProcessor extends BaseWriter {

    public String name;
    public ResultData result;
    private String label;
    private int[] indices;

    private static final Log LOG = getLogger(RecordProcessor.class);

    public RecordProcessor() {
        super(Tags.RECORD);
    }

    public void process(ReadContext context) throws Exception {
        LOG.trace(NoiseTables.decode(""));
        // The index array is fetched from the context by type and kept in a field for later use.
        indices = context.get(int[].class);
        String label = TextResources.decode("");
        name = defaultName(label);
        double playerOne = context.firstGain;
        double playerThree = context.thirdGain;
        double result = context.blackLevel;
        double playerTwo = context.secondGain;
        Metrics matchStats = context.get(Metrics.class);
        // The this prefix is required because a local double named result hides the field; the
        // value order passed here must match the ResultData constructor's parameters.
        this.result = new ResultData(label, name, playerOne, playerThree, result, playerTwo, matchStats);
        LOG.debug(NoiseTables.decode(""), label);
        // The image is attached after construction, so it is not one of the constructor arguments.
        this.result.setImage(context.getImage());
    }

    public String defaultName(String label) {
        return TextResources.decode("");
    }
}
