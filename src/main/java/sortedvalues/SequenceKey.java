/*
 * Represents a named group of indexed entries held in a ValueStore. The constructor reads a name
 * index, a count and the start offset, then skips the entries so the reader ends after them.
 * elements() gives an ElementSet over those entries. Ordering compares type code, name and size,
 * then passes both sets to Comparisons.prepare and compares their entries one by one.
 */
package sortedvalues;

import comparing.Comparisons;

import container.ValueStore;

import iteration.ElementIterator;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;

import logging.AndroidLog;

import parsing.ValueSkipper;

import reading.ValueReader;

import values.SortableValue;

import writing.ValueWriter;

public final class SequenceKey implements SortableValue {
    public final ValueStore source;
    public final String key;
    public final int count;
    public final int offset;

    public SequenceKey(final ValueStore source, final ValueReader reader) {
        this.source = source;
        // The name is looked up in the store's typeNames list at the index read here, so that list
        // must already hold it when this key is built.
        this.key = (String) source.typeNames.get(reader.readUnsigned());
        this.count = reader.readUnsigned();
        // The offset is taken after both unsigned numbers are read, so it points at the first
        // entry.
        this.offset = reader.offset;
        skipElements(this.count, reader);
    }

    // Advances the reader past n elements, each an unsigned index followed by a value.
    public static void skipElements(final int n, final ValueReader reader) {
        // A count of zero reads nothing and leaves the reader at the offset.
        for (int i = 0; i < n; ++i) {
            reader.skipUnsigned();
            ValueSkipper.skip(reader);
        }
    }

    // Type code that orders values of different kinds against each other.
    @Override
    public final int valueType() {
        return 29;
    }

    public final ElementSet elements() {
        return new ElementSet(this, this.source.buffer, this.offset, this.count);
    }

    @Override
    public final int compareTo(final Object o) {
        final SortableValue other = (SortableValue) o;
        final int compare = Integer.compare(29, other.valueType());
        if (compare != 0) {
            return compare;
        }
        final SequenceKey otherKey = (SequenceKey) other;
        final String key = otherKey.key;
        // Names compare as Java strings, by UTF-16 code units, before anything else is looked at.
        final int compareTo = this.key.compareTo(key);
        if (compareTo != 0) {
            return compareTo;
        }
        final ElementSet elements = this.elements();
        final ElementSet elements2 = otherKey.elements();
        // Only sets with the same name and equal size are compared entry by entry. With equal
        // names, a set of one entry sorts before a set of two.
        final int compare2 = Integer.compare(elements.length, elements2.length);
        if (compare2 != 0) {
            return compare2;
        }
        // Both sets are passed to Comparisons.prepare before either iterator is created.
        Comparisons.prepare(elements);
        Comparisons.prepare(elements2);
        final Iterator iterator = elements2.iterator();
        final Iterator iterator2 = elements.iterator();
        int result;
        do {
            // The sizes match, so if this side runs out, every pair tied and the result is 0.
            // Otherwise the first pair that differs returns its result.
            final boolean hasMore = iterator2.hasNext();
            final int n = 0;
            if (!hasMore) {
                return n;
            }
            result = ((Comparable) iterator2.next()).compareTo((Comparable) ((ElementIterator) iterator).next());
        } while (result == 0);
        return result;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality needs the same name and equal entry sets; AbstractSet compares the sets by size
        // and containsAll.
        return o instanceof SequenceKey && this.key.equals(((SequenceKey) o).key) && this.elements().equals(((SequenceKey) o).elements());
    }

    @Override
    public final int hashCode() {
        // The hash combines the name's hash, multiplied by 31, with the entries' hash, so equal
        // keys give equal hashes.
        return this.elements().hashCode() + this.key.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringWriter out = new StringWriter();
        try {
            new ValueWriter(out).write(this);
        } catch (IOException ex) {
            AndroidLog.warn("Unexpected IOException");
            return null;
        }
        return out.toString();
    }
}
