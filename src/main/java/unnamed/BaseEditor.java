/*
 * Subclasses hold the text; callers read it with getText and replace it with setText.
 */
package unnamed;

/** Base of the editors of a sheet's page header or footer text. */
public abstract class BaseEditor {
    public abstract String getText();

    public abstract void setText(String text);
}
