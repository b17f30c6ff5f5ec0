/*
 * Holds an index into a ValueStore under type code 27 and builds a MemberRef from it on each
 * request. Comparison, equality and hashing all use that reference, and toString writes through
 * ValueWriter.
 */
package sortedvalues;

import container.ValueStore;

import java.io.IOException;
import java.io.StringWriter;

import logging.AndroidLog;

import reading.ValueReader;

import references.MemberRef;

import values.SortableValue;

import writing.ValueWriter;

public final class ValueKey27 implements SortableValue {
    public final ValueStore source;
    public final int index;

    public ValueKey27(final ValueStore source, final ValueReader reader, final int n) {
        this.source = source;
        // The index is read by readSized with a size argument of n + 1.
        this.index = reader.readSized(n + 1);
    }

    // Type code that orders values of different kinds against each other.
    @Override
    public final int valueType() {
        return 27;
    }

    public final MemberRef asRowValue() {
        return new MemberRef(this.source, this.index);
    }

    @Override
    public final int compareTo(final Object o) {
        final SortableValue other = (SortableValue) o;
        // Type codes order different kinds, so this key sorts after a ValueKey26 and before a
        // ListKey, whose code is 28. Two ValueKey27 values defer to MemberRef.compareWith.
        final int compare = Integer.compare(27, other.valueType());
        return (compare != 0) ? compare : this.asRowValue().compareWith(((ValueKey27) other).asRowValue());
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality requires a ValueKey27, so a ValueKey25 built on the same index, which also
        // yields a MemberRef, is never equal to it.
        return o instanceof ValueKey27 && this.asRowValue().equals(((ValueKey27) o).asRowValue());
    }

    @Override
    public final int hashCode() {
        return this.asRowValue().hashCode();
    }

    @Override
    public final String toString() {
        final StringWriter out = new StringWriter();
        try {
            new ValueWriter(out).write(this);
        } catch (IOException ex) {
            AndroidLog.warn("Unexpected IOException");
            // An IOException while writing is logged and null is returned.
            return null;
        }
        return out.toString();
    }
}
