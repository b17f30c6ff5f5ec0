/*
 * Represents a list value inside a ValueStore by position only. The constructor notes where the
 * elements begin and how many there are, then skips past them so the reader ends after the list.
 * elements() builds a new ElementList over the store's buffer on each call, and ordering,
 * equality, hashing and text all go through that view.
 */
package sortedvalues;

import container.ValueStore;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;

import logging.AndroidLog;

import parsing.ValueSkipper;

import reading.ValueReader;

import values.SortableValue;

import writing.ValueWriter;

public final class ListKey implements SortableValue {
    public final ValueStore source;
    public final int length;
    public final int offset;

    public ListKey(final ValueStore source, final ValueReader reader) {
        this.source = source;
        // The count is read first and the offset right after it, so the offset points at the first
        // element. Skipping every element then leaves the reader ready for whatever follows the
        // list.
        this.length = reader.readUnsigned();
        this.offset = reader.offset;
        for (int i = 0; i < this.length; ++i) {
            ValueSkipper.skip(reader);
        }
    }

    // Type code that orders values of different kinds against each other.
    @Override
    public final int valueType() {
        return 28;
    }

    public final ElementList elements() {
        return new ElementList(this, this.source.buffer, this.offset, this.length);
    }

    @Override
    public final int compareTo(final Object o) {
        final SortableValue other = (SortableValue) o;
        // Values of different kinds are ordered by type code alone, so against a value coded 21
        // this list compares as greater.
        final int compare = Integer.compare(28, other.valueType());
        if (compare != 0) {
            return compare;
        }
        final ElementList elements = this.elements();
        final ElementList elements2 = ((ListKey) other).elements();
        // Lists of the same kind compare by length before contents, so a two-element list sorts
        // before any three-element list whatever the elements are.
        final int compare2 = Integer.compare(elements.length, elements2.length);
        if (compare2 != 0) {
            return compare2;
        }
        final Iterator iterator = elements2.iterator();
        final Iterator iterator2 = elements.iterator();
        while (iterator2.hasNext()) {
            // The lengths are equal at this point, so the other list's iterator cannot run out
            // first. The first unequal pair decides the result.
            final int result = ((Comparable) iterator2.next()).compareTo(iterator.next());
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality and hashing use AbstractList's element-by-element rules on the two views, so
        // lists read from different offsets are equal when their elements match.
        return o instanceof ListKey && this.elements().equals(((ListKey) o).elements());
    }

    @Override
    public final int hashCode() {
        return this.elements().hashCode();
    }

    @Override
    public final String toString() {
        final StringWriter out = new StringWriter();
        try {
            new ValueWriter(out).write(this);
        } catch (IOException ex) {
            AndroidLog.warn("Unexpected IOException");
            // A write failure is logged and returns a null string instead of throwing.
            return null;
        }
        return out.toString();
    }
}
