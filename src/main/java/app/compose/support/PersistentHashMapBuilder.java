/*
 * Mutable builder for PersistentHashMap that applies the same LocalKey and LocalValue filter to
 * lookups, and also to remove, which returns null for other key types. owner holds the map last
 * built, or the map the builder came from. build returns that instance when the trie root is still
 * the same object. Otherwise it takes a new ownership token and wraps the current root and count
 * in a fresh map.
 */
package app.compose.support;

import collections.TrieMap;
import collections.TrieMapBuilder;
import collections.TrieNode;

import mutability.OwnershipToken;

import runtime.LocalKey;
import runtime.LocalValue;

public final class PersistentHashMapBuilder extends TrieMapBuilder {
    /**
     * Must be set before build runs, since build reads owner.root; the map's builder methods set
     * it right after construction.
     */
    public PersistentHashMap owner;

    @Override
    public final TrieMap buildMap() {
        // Delegates to build, so the same-root reuse rule applies here too.
        return build();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj instanceof LocalKey ? super.containsKey((LocalKey) obj) : false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return obj instanceof LocalValue ? super.containsValue((LocalValue) obj) : false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof LocalKey) {
            return (LocalValue) super.get((LocalKey) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        return !(obj instanceof LocalKey) ? obj2 : (LocalValue) super.getOrDefault((LocalKey) obj, (LocalValue) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        return obj instanceof LocalKey ? (LocalValue) super.remove((LocalKey) obj) : null;
    }

    public PersistentHashMapBuilder(TrieMap trieMap) {
        super(trieMap);
    }

    // Reuses the last built map while the trie root is unchanged.
    @Override
    public final PersistentHashMap build() {
        TrieNode node = this.root;
        PersistentHashMap persistentHashMap = this.owner;
        // The check is by reference, so a root that was replaced by an equal-looking node still
        // counts as changed.
        if (node != persistentHashMap.root) {
            // Done only when a new map is produced; an unchanged root keeps the current token.
            this.ownership = new OwnershipToken();
            persistentHashMap = new PersistentHashMap(this.root, this.count);
        }
        // Storing the result lets a second build with no edits in between return the same
        // instance.
        this.owner = persistentHashMap;
        return persistentHashMap;
    }
}
