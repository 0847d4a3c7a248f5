/*
 * Declares a string-keyed store in which each stored value also carries a time and a metadata
 * object.
 */
package unnamed;

public interface KeyValueStore {
    StoredValue getEntry(String key);

    boolean isEmpty();

    void store(String key, String value, long time, StoredItemMetadata metadata);

    boolean contains(String key);
}
