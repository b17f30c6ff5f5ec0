/*
 * Stands for a value that holds only an index into a ValueStore. The index is turned into a
 * SignatureRef on demand, and comparison, equality and hashing all work on that reference.
 */
package sortedvalues;

import comparing.Comparisons;

import container.ValueStore;

import java.io.IOException;
import java.io.StringWriter;

import logging.AndroidLog;

import reading.ValueReader;

import references.SignatureRef;

import values.SortableValue;

import writing.ValueWriter;

public final class PairKey21 implements SortableValue {
    public final ValueStore source;
    public final int index;

    public PairKey21(final ValueStore source, final ValueReader reader, final int n) {
        this.source = source;
        // The index is read with readSized, which is given n + 1 as its size argument.
        this.index = reader.readSized(n + 1);
    }

    // Type code that orders values of different kinds against each other.
    @Override
    public final int valueType() {
        return 21;
    }

    public final SignatureRef asPairValue() {
        return new SignatureRef(this.source, this.index);
    }

    @Override
    public final int compareTo(final Object o) {
        final SortableValue other = (SortableValue) o;
        // A different type code decides the order on its own; only two values coded 21 go on to
        // compare their references.
        final int compare = Integer.compare(21, other.valueType());
        if (compare != 0) {
            return compare;
        }
        final SignatureRef pairValue = this.asPairValue();
        final SignatureRef pairValue2 = ((PairKey21) other).asPairValue();
        // Heads are compared first with their own compareTo. Only when the heads tie do the tails
        // decide, through Comparisons.compare.
        final int compareTo = pairValue.head().compareTo(pairValue2.head());
        if (compareTo != 0) {
            return compareTo;
        }
        return Comparisons.compare(pairValue.tail(), pairValue2.tail());
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality requires the other object to be a PairKey21 as well, so a key of another kind
        // is never equal to this one.
        return o instanceof PairKey21 && this.asPairValue().equals(((PairKey21) o).asPairValue());
    }

    @Override
    public final int hashCode() {
        return this.asPairValue().hashCode();
    }

    @Override
    public final String toString() {
        final StringWriter out = new StringWriter();
        try {
            new ValueWriter(out).write(this);
        } catch (IOException ex) {
            AndroidLog.warn("Unexpected IOException");
            // A write failure logs a warning and returns null instead of text.
            return null;
        }
        return out.toString();
    }
}
