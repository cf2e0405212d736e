/*
 * Callback interface: an object renders itself by writing to the given renderer.
 */
package unnamed;

/** Something that writes itself out through a renderer. */
public interface Renderable {
    void render(AbstractRenderer out);
}
