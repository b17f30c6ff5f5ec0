/*
 * Keeps a vector of observer entries and a shared set of observers; on abandon it removes each
 * entry's observer from that set and then abandons it. remember and forget do nothing.
 */
package app.compose.support;

import java.util.Set;

import runtime.Observer;
import runtime.ObserverEntry;

import vectors.ObjectVector;

public final class CompositionDisposables implements Observer {
    public final Set disposables;
    /**
     * Starts with sixteen slots, but only the first size slots of content are read as entries.
     */
    public final ObjectVector entries = new ObjectVector(new ObserverEntry[16]);

    public CompositionDisposables(Set set) {
        this.disposables = set;
    }

    @Override
    public final void remember() {
    }

    @Override
    public final void forget() {
    }

    // Drops each tracked observer from the shared set before abandoning it.
    @Override
    public final void abandon() {
        ObjectVector vector = this.entries;
        Object[] items = vector.content;
        // Size is read once, so the loop covers exactly the entries present when abandon starts.
        int size = vector.size;
        for (int index = 0; index < size; index++) {
            Observer disposable = ((ObserverEntry) items[index]).observer;
            this.disposables.remove(disposable);
            disposable.abandon();
        }
    }
}
