/*
 * Registers itself in the owner's registry for a value when built, tells the owner when a remove
 * event arrives, and unregisters on unbind, which then clears value.
 */
package unnamed;

public final class SubscriptionHandle implements ToolbarPainter {
	public final LazyElementList owner;
	private Object value;

	public SubscriptionHandle(final LazyElementList owner, final Object value) {
		this.owner = owner;
		this.value = value;
		LazyElementList.getOwner(owner).getRegistry().register(value, this);
	}

	/** {@inheritDoc} */
	public void onEvent(final RegistryEvent event) {
		if (event.isRemoveEvent()) owner.notifyRemoved(this);
	}

	public void unbind() {
		LazyElementList.getOwner(owner).getRegistry().unregister(value, this);
		// Clearing value after unregistering means a second unbind passes null to unregister.
		value = null;
	}
}
