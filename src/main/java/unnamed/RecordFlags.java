package unnamed;

/** Options of a stored metadata property (its kind: simple, array, struct, qualifier). */
public class RecordFlags {
}
