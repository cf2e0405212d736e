/*
 * Real matrix type adding row and column counts, a square test and transpose.
 */
package unnamed;

/** A real matrix addressed by row and column count. */
public interface Matrix extends RealMatrix {
    boolean hasSquareShape();

    int getRowCount();

    int getColumnCount();

    Matrix transpose();
}
