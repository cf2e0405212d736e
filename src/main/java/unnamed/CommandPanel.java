package unnamed;

/** A panel whose buttons explain their command in a message (ClickHandler). */
public interface CommandPanel {
}
