/*
 * Renders a Renderable into any Appendable, by default a new StringBuilder. Each append turns a
 * checked IOException into an unchecked RuntimeException that keeps the original as its cause. The
 * static helpers render into a new renderer and return its text.
 */
package unnamed;

import java.io.IOException;

public class AppendableRenderer extends AbstractRenderer {


	private final Appendable target;

	public AppendableRenderer(Appendable target) {
		this.target = target;

	}

	public AppendableRenderer() {
		this(new StringBuilder());
	}

	@Override
	public void appendString(String s) {
		try {
			target.append(s);
		} catch (IOException e) {
			throw new RuntimeException(MessageTexts.decode(""), e);
		}
	}

	@Override
	public void appendChar(char c) {
		try {
			target.append(c);
		} catch (IOException e) {
			throw new RuntimeException(RendererText.decode(""), e);
		}
	}

	@Override
	public String toString() {
		// Returns the target's own text, which for the default StringBuilder is everything
		// appended so far.
		return target.toString();
	}

	public static String render(Renderable r) {
		return renderToString(r);
	}

	public static String renderToString(Renderable r) {
		// Each call uses a new renderer and buffer, so output from separate calls never mixes.
		return new AppendableRenderer().write(r).toString();
	}
}
