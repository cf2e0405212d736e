/*
 * Resettable object that exposes a channel accessor and applies a single double parameter.
 */
package unnamed;

public interface Transformable2 {

	void reset();

	ChannelAccessor getAccessor();

	void apply(double parm1);
}
