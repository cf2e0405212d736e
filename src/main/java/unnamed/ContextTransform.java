/*
 * Routes BaseWriter's transform hook straight to one abstract apply call, so a subclass implements
 * only apply.
 */
package unnamed;

/** A processing step whose work on the image is one apply call. */
public abstract class ContextTransform extends BaseWriter {
    public abstract void apply(ReadContext ctx);

    @Override
    public void transform(ReadContext context) {
        apply(context);
    }
}
