/*
 * Declares the type only; it has no members.
 */
package unnamed;

public class CdSwitchMap {
}
