/*
 * Declares path-based lookups for a root node, priorities within a scope, indexes and typed
 * entries.
 */
package unnamed;

public interface ConfigStore {
	SheetLimits getRootNode();

	int getPriority(String scope, String path);

	VersionedRecord findNode(String path);

	int lookupIndex(String path);

	Declaration getEntry(String path, int typeIndex);
}
