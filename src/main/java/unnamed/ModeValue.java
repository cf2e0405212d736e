package unnamed;

/** What a cell style's {@link ModeSettings#getMode()} and {@link ModeSettings#getAltMode()} return; nothing in the project implements it yet. */
public interface ModeValue {
}
