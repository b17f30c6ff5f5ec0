/*
 * A fixed-size sequential list over length entries of a DataBuffer beginning at start, with all
 * reading done by ElementListIterator.
 */
package sortedvalues;

import container.DataBuffer;

import iteration.ElementListIterator;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

public final class ElementList extends AbstractSequentialList {
    public final ListKey owner;
    public final DataBuffer source;
    public final int start;
    public final int length;

    public ElementList(final ListKey owner, final DataBuffer source, final int start, final int length) {
        this.owner = owner;
        this.source = source;
        this.start = start;
        this.length = length;
    }

    @Override
    public final ListIterator listIterator(final int n) {
        final ListIterator listIterator = new ElementListIterator(this, this.source, this.start, this.length);
        // Each call starts a fresh iterator at the first entry and steps it n times, so reaching
        // index n costs n reads; index 0 returns the iterator unmoved.
        for (int i = 0; i < n; ++i) {
            listIterator.next();
        }
        return listIterator;
    }

    @Override
    public final int size() {
        // The size is the stored count, so nothing is read from the buffer.
        return this.length;
    }

    @Override
    public final ListIterator listIterator() {
        return new ElementListIterator(this, this.source, this.start, this.length);
    }
}
