/*
 * Constants only, with no fields or methods of their own.
 */
package unnamed;

/** The names by which a processing configuration switches processing steps off. */
public enum Tags {
    DEFAULT_PROFILE, BLACK_LEVEL, INPUT, OUTPUT, SCALED_OFFSETS, RECORD, INSTANCE
}
