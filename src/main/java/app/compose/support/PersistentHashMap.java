/*
 * Immutable trie-backed map whose lookups accept only LocalKey keys and LocalValue values; any
 * other key or value type counts as absent or yields the given default without touching the trie.
 * put asks the root node for an update and returns this same map when that update is null.
 * Otherwise it wraps the new node in a new map whose count is adjusted by the reported size
 * change. toBuilder and builder both return a builder with this map as its owner, so a builder
 * with no edits can hand back this instance from build.
 */
package app.compose.support;

import java.util.Map;

import collections.TrieMap;
import collections.TrieMapBuilder;
import collections.TrieNode;

import runtime.LocalKey;
import runtime.LocalMap;
import runtime.LocalValue;
import runtime.PersistentLocalMap;

import trie.UpdateResult;

public final class PersistentHashMap extends TrieMap implements PersistentLocalMap, LocalMap, Map {
    /**
     * Shared empty instance built on the empty trie node with a count of 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);

    @Override
    public final TrieMapBuilder toBuilder() {
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.owner = this;
        return builder;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key of any other type gives false without a lookup, e.g. containsKey("x") is false.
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
        // A key that is not a LocalKey returns the given default, e.g. getOrDefault("x", d) yields
        // d.
        return !(obj instanceof LocalKey) ? obj2 : (LocalValue) Map.super.getOrDefault((LocalKey) obj, (LocalValue) obj2);
    }

    public final PersistentHashMap put(LocalKey localKey, LocalValue localValue) {
        int hashCode = localKey.hashCode();
        UpdateResult result = this.root.put(localKey, hashCode, localValue, 0);
        // A null update result means there is no new node, so the current instance is returned.
        if (result == null) {
            return this;
        }
        // The count is adjusted by sizeDelta, e.g. a count of 3 with sizeDelta 1 gives a new map
        // of 4.
        return new PersistentHashMap((TrieNode) result.node, this.count + result.sizeDelta);
    }

    @Override
    public final TrieMapBuilder builder() {
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.owner = this;
        return builder;
    }

    public PersistentHashMap(TrieNode trieNode, int i) {
        super(trieNode, i);
    }
}
