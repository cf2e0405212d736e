/*
 * Supplies four Matrix resources (primary, secondary, tertiary, accent) and a UiScale fallback.
 */
package unnamed;

public interface ResourceSet {
    Matrix getPrimary();
    Matrix getSecondary();
    Matrix getTertiary();
    UiScale getFallback();
    Matrix getAccent();
}
