/*
 * Wraps an index into a ValueStore and turns it into a HandleRef when needed. Ordering, equality
 * and hashing are delegated to that reference, and toString writes the value through ValueWriter.
 */
package sortedvalues;

import container.ValueStore;

import java.io.IOException;
import java.io.StringWriter;

import logging.AndroidLog;

import reading.ValueReader;

import references.HandleRef;

import values.SortableValue;

import writing.ValueWriter;

public final class ValueKey22 implements SortableValue {
    public final ValueStore source;
    public final int index;

    public ValueKey22(final ValueStore source, final ValueReader reader, final int n) {
        this.source = source;
        // The index is read by readSized with a size argument of n + 1.
        this.index = reader.readSized(n + 1);
    }

    // Type code that orders values of different kinds against each other.
    @Override
    public final int valueType() {
        return 22;
    }

    public final HandleRef asFieldValue() {
        return new HandleRef(this.source, this.index);
    }

    @Override
    public final int compareTo(final Object o) {
        final SortableValue other = (SortableValue) o;
        // Against another kind the type codes decide, so this key sorts before a ValueKey25
        // because 22 is less than 25. Two ValueKey22 values defer to HandleRef.compareWith.
        final int compare = Integer.compare(22, other.valueType());
        return (compare != 0) ? compare : this.asFieldValue().compareWith(((ValueKey22) other).asFieldValue());
    }

    @Override
    public final boolean equals(final Object o) {
        // Only another ValueKey22 can be equal; a key of any other class with the same index is
        // not.
        return o instanceof ValueKey22 && this.asFieldValue().equals(((ValueKey22) o).asFieldValue());
    }

    @Override
    public final int hashCode() {
        return this.asFieldValue().hashCode();
    }

    @Override
    public final String toString() {
        final StringWriter out = new StringWriter();
        try {
            new ValueWriter(out).write(this);
        } catch (IOException ex) {
            AndroidLog.warn("Unexpected IOException");
            // An IOException from the writer is logged and null is returned in place of text.
            return null;
        }
        return out.toString();
    }
}
