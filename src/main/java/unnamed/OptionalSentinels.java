/*
 * The private constructor leaves ABSENT as the only instance, so an omitted argument can be
 * recognised by identity.
 */
package unnamed;

/** Stands for an argument left out of a function call, as the second one in IF(A1,,2). */
public final class OptionalSentinels implements TileValue {

    public static final OptionalSentinels ABSENT = new OptionalSentinels();

    private OptionalSentinels() {
    }
}
