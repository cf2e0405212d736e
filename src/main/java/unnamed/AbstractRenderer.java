/*
 * Collects text through the two abstract append methods; write lets a Renderable drive this
 * renderer and returns it, so calls can chain.
 */
package unnamed;

/** Writes text to some target; {@link Renderable}s write themselves through it. */
public abstract class AbstractRenderer {
    public abstract void appendString(String s);

    public abstract void appendChar(char c);

    /** Lets r write itself out here; returns this renderer. */
    public AbstractRenderer write(Renderable r) {
        r.render(this);
        return this;
    }
}
