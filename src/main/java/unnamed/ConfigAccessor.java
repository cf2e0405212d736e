/*
 * Getter and setter pairs for a title, label and path on top of DocumentInfo.
 */
package unnamed;

public interface ConfigAccessor extends DocumentInfo {

    String getTitle();

    void setLabel(String label);

    void setTitle(String title);

    String getPath();

    String getLabel();

    void setPath(String relativePath);
}
