package unnamed;

/** The summary-information property set of a compound document. */
public class Structure extends PropertySet {
}
