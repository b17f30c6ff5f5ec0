/*
 * Holds an index into a ValueStore under type code 25 and builds a MemberRef from it on each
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

public final class ValueKey25 implements SortableValue {
    public final ValueStore source;
    public final int index;

    public ValueKey25(final ValueStore source, final ValueReader reader, final int n) {
        this.source = source;
        // The index is read by readSized with a size argument of n + 1.
        this.index = reader.readSized(n + 1);
    }

    // Type code that orders values of different kinds against each other.
    @Override
    public final int valueType() {
        return 25;
    }

    public final MemberRef asColumnValue() {
        return new MemberRef(this.source, this.index);
    }

    @Override
    public final int compareTo(final Object o) {
        final SortableValue other = (SortableValue) o;
        // Type codes order keys of different kinds, so a ValueKey22 sorts before this key and a
        // ValueKey27 after it, even though ValueKey27 also wraps a MemberRef. Keys with equal
        // codes fall back to MemberRef.compareWith.
        final int compare = Integer.compare(25, other.valueType());
        return (compare != 0) ? compare : this.asColumnValue().compareWith(((ValueKey25) other).asColumnValue());
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality requires a ValueKey25, so a ValueKey27 with the same index is never equal to it
        // even though both build a MemberRef.
        return o instanceof ValueKey25 && this.asColumnValue().equals(((ValueKey25) o).asColumnValue());
    }

    @Override
    public final int hashCode() {
        return this.asColumnValue().hashCode();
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
