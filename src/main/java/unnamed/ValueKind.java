/*
 * Kinds a referenced text can resolve to, with NONE for no match.
 */
package unnamed;

/** What a text in a reference names: none of the kinds below, a defined name, a whole row or column, or a cell. */
public enum ValueKind {
    NONE, NAME, ROW, COLUMN, CELL
}
