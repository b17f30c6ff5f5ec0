/*
 * A set view over length entries of a DataBuffer from start, iterated by ElementIterator.
 * AbstractSet supplies equals, by size and containsAll, and hashCode, as the sum of element
 * hashes.
 */
package sortedvalues;

import container.DataBuffer;

import iteration.ElementIterator;

import java.util.AbstractSet;
import java.util.Iterator;

public final class ElementSet extends AbstractSet {
    public final SequenceKey owner;
    public final DataBuffer source;
    public final int start;
    public final int length;

    public ElementSet(final SequenceKey owner, final DataBuffer source, final int start, final int length) {
        this.owner = owner;
        this.source = source;
        this.start = start;
        this.length = length;
    }

    @Override
    public final Iterator iterator() {
        return new ElementIterator(this, this.source, this.start, this.length);
    }

    @Override
    public final int size() {
        // The stored count is returned as the size without checking the entries for duplicates.
        return this.length;
    }
}
