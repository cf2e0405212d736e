/*
 * Image metadata that exposes its processing configuration through getConfig.
 */
package unnamed;

/** Image metadata that carries the processing configuration. */
public interface ConfigSection {
    DefaultConfig getConfig();
}
